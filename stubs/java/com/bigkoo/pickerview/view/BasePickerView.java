// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// shows the app's custom layout with a row of wheels (platform NumberPickers) below it, at the
// bottom of the decor view over a dimmed backdrop; tapping the backdrop dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout wheels;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        decorView = pickerOptions.decorView != null ? pickerOptions.decorView
                : ((Activity) pickerOptions.context).findViewById(android.R.id.content);
        rootView = new FrameLayout(pickerOptions.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(pickerOptions.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, content, false);
            content.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        }
        wheels = new LinearLayout(pickerOptions.context);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pickerOptions.contentTextSize,
                pickerOptions.context.getResources().getDisplayMetrics());
        // The multiplier only sizes this row here; in the library it sets the spacing between
        // wheel items.
        content.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (pickerOptions.itemVisibleCount * textPx * pickerOptions.lineSpacingMultiplier));
    }

    /** Adds a wheel, followed by its label when labels are centred rather than on every item. */
    protected NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below Android 10 the platform NumberPicker has no setter for text colour or size, so
        // those versions keep the platform defaults; the library's own wheel applies both on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.contentTextSize,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (mPickerOptions.isCenterLabel && label != null) {
            TextView tv = new TextView(mPickerOptions.context);
            tv.setText(label);
            tv.setTextColor(mPickerOptions.textColorCenter);
            tv.setTextSize(mPickerOptions.contentTextSize);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            wheels.addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return wheel;
    }

    /** Shows texts[0..] as the wheel's values, keeping the selection within range. */
    protected static void setWheelValues(NumberPicker wheel, String[] texts) {
        if (texts.length == 0) texts = new String[]{""};
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }
}
