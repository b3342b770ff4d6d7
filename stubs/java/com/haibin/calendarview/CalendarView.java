// Stand-in for CalendarView (com.haibin:calendarview, not served here):
// a week bar over one month page (a MonthView of 42 days, 6 weeks starting on Sunday). The month
// view class comes from the XML attr month_view and is built with its (Context) constructor.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zk.wangxiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one fixed month page with no swiping; the month changes only through scrollToPre,
 * scrollToNext or a tap on a day of another month. Unlike the library, the week always starts on
 * Sunday and there is no date range. So onCalendarOutOfRange is never called here, and
 * onCalendarSelect comes only from taps.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    int mItemHeight;
    Map<String, Calendar> mSchemeDates = new HashMap<>();
    Calendar mSelected;
    private final Calendar mToday = new Calendar();
    private int mYear, mMonth;
    private final List<Calendar> mItems = new ArrayList<>();
    private final MonthView mMonthView;
    private OnMonthChangeListener mOnMonthChangeListener;
    private OnCalendarSelectListener mOnCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = ta.getString(R.styleable.CalendarView_month_view);
        mItemHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) (56 * getResources().getDisplayMetrics().density));
        ta.recycle();

        LinearLayout weekBar = new LinearLayout(context);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor("#333333"));
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The library falls back to its default month view when month_view is unset; this stub
        // throws instead.
        if (monthViewClass == null) {
            throw new IllegalArgumentException("CalendarView needs the month_view attribute");
        }
        try {
            mMonthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        mMonthView.mParent = this;
        addView(mMonthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        showMonth(mToday.getYear(), mToday.getMonth());
    }

    /** Fills the 42 days of the page holding year/month (month 1..12). */
    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(mToday));
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.invalidate();
    }

    private void moveMonth(int delta) {
        int index = mYear * 12 + mMonth - 1 + delta;
        showMonth(index / 12, index % 12 + 1);
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    void onCellClick(Calendar calendar) {
        mSelected = calendar;
        if (!calendar.isCurrentMonth()) {
            moveMonth((calendar.getYear() * 12 + calendar.getMonth()) - (mYear * 12 + mMonth));
        }
        mMonthView.invalidate();
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /** Today's year. */
    public int getCurYear() {
        return mToday.getYear();
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return mToday.getMonth();
    }

    /** The 42 days of the page shown, including the leading and trailing days of other months. */
    public List<Calendar> getCurrentMonthCalendars() {
        return mItems;
    }

    /** Marks the days whose Calendar.toString() is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        mMonthView.invalidate();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }
}
