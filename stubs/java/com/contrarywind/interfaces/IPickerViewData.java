// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// an option that gives its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
