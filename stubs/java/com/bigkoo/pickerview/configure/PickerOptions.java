// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textColorCenter = Color.BLACK;
    /** The platform wheel draws all items in one colour, so only textColorCenter is applied. */
    public int textColorOut = Color.GRAY;
    /** In sp. */
    public int contentTextSize = 18;
    /** With lineSpacingMultiplier, sets the wheel height: count x text size x multiplier. */
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    /** True: the unit label is shown once beside each wheel; false: on every item. */
    public boolean isCenterLabel = true;
    /** Where the picker is shown; null means the Activity's content view. */
    public ViewGroup decorView;
}
