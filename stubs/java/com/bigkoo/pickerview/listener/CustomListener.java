// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// gets the inflated custom layout of a picker, to hook up its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
