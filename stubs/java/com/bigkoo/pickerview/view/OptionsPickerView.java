// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// two linked wheels: the second shows the list belonging to the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1, wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // Builds only two wheels, whereas the library can show a third linked level.
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel1.setOnValueChangedListener((p, o, n) -> {
            wheel2.setValue(0);
            setWheelValues(wheel2, texts(options2Items.get(n)));
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setValue(0);
        wheel2.setValue(0);
        setWheelValues(wheel1, texts(options1Items));
        setWheelValues(wheel2, options2Items.isEmpty() ? new String[0] : texts(options2Items.get(0)));
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    /** Gives the chosen indexes to the OnOptionsSelectListener (the third is always 0). */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, null);
        }
    }
}
