// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here):
// a year / month / day picker starting at today, years 1900 to 2100.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final NumberPicker year, month, day;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // Always exactly these three wheels, whereas the library's setType can also show hours,
        // minutes and seconds.
        year = addWheel("年");
        month = addWheel("月");
        day = addWheel("日");
        Calendar today = Calendar.getInstance();
        setWheelValues(year, texts(START_YEAR, END_YEAR, "年"));
        year.setValue(today.get(Calendar.YEAR) - START_YEAR);
        setWheelValues(month, texts(1, 12, "月"));
        month.setValue(today.get(Calendar.MONTH));
        updateDays();
        day.setValue(today.get(Calendar.DAY_OF_MONTH) - 1);
        year.setOnValueChangedListener((p, o, n) -> updateDays());
        month.setOnValueChangedListener((p, o, n) -> updateDays());
    }

    private String[] texts(int from, int to, String label) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (from + i) + (mPickerOptions.isCenterLabel ? "" : label);
        }
        return texts;
    }

    /** The day wheel holds the days of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + year.getValue(), month.getValue(), 1);
        setWheelValues(day, texts(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    /** Gives the chosen date (at midnight) to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(START_YEAR + year.getValue(), month.getValue(), day.getValue() + 1);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
