/*
 * Draws each day cell of a month calendar for a points sign-in view, using hooks that the
 * MonthView base class calls for each cell. The upper row shows a check-mark image for days that
 * carry a scheme. Other days get a circle with a points label chosen by the weekday: grey fill and
 * grey text once the day's timestamp has passed, an orange outline and orange text otherwise. The
 * lower row shows month.day, or 今天 for the current day. The preview, scheme and selection hooks
 * draw nothing.
 */
package com.zk.wangxiao.points.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.zk.wangxiao.R;

public class CustomMonthView extends MonthView {

    private Paint pointsCirclePaint = new Paint();
    private Paint pointsFillPaint = new Paint();
    private Paint mCurMonthPaint = new Paint();
    private Paint mOtherMonthPaint = new Paint();
    /**
     * Circle radius in pixels, converted from 17dp; the check-mark bitmap is scaled to twice this.
     */
    private int mRadius;

    public CustomMonthView(Context context) {
        super(context);
        pointsCirclePaint.setAntiAlias(true);
        pointsCirclePaint.setStyle(Paint.Style.STROKE);
        pointsCirclePaint.setStrokeWidth(2);
        pointsCirclePaint.setColor(Color.parseColor("#FFDFBF"));

        pointsFillPaint.setAntiAlias(true);
        pointsFillPaint.setStyle(Paint.Style.FILL);
        pointsFillPaint.setColor(Color.parseColor("#F3F3F3"));

        mCurMonthPaint.setAntiAlias(true);
        mCurMonthPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthPaint.setColor(Color.parseColor("#FF6101"));
        mCurMonthPaint.setFakeBoldText(false);
        mCurMonthPaint.setTextSize(dipToPx(context, 12));

        mOtherMonthPaint.setAntiAlias(true);
        mOtherMonthPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthPaint.setColor(Color.parseColor("#878787"));
        mOtherMonthPaint.setFakeBoldText(false);
        mOtherMonthPaint.setTextSize(dipToPx(context, 12));

        mRadius = dipToPx(context, 17);
    }

    @Override
    protected void onPreviewHook() {
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        Paint.FontMetrics fontMetrics = mCurMonthPaint.getFontMetrics();
        // The full font height; a quarter of it lifts the circle centre from the baseline toward
        // the middle of the text.
        float h = fontMetrics.bottom - fontMetrics.top;
        Rect rect = new Rect();
        mCurMonthPaint.getTextBounds("+30", 0, 3, rect);
        int py = y - mItemHeight/6;
        int px = x + mItemWidth / 2;
        // Example: with y 100, mItemHeight 60, mTextBaseLine 20 and h 16, py is 90 and pointsY is
        // 106, so the circle centres 4px above the text baseline at 110.
        int pointsY= (int) (py+ mTextBaseLine-h/4);
        if (hasScheme) {
            // Signed-in day: draw the check mark icon instead of the points circle
            Bitmap bitmap =  BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_points_dui_hao);
            // The bitmap is decoded and scaled on every draw, into a square of side mRadius*2
            // placed so that its centre is (px, pointsY), where the circle would be.
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap,mRadius*2,mRadius*2,true),px-mRadius,pointsY-mRadius,null);
        } else {
            if(isCurrentDayPre(calendar)){
                canvas.drawCircle(px, pointsY, mRadius, pointsFillPaint);
                // getWeek() indexes the array directly, so the array needs an entry for every week
                // value.
                canvas.drawText(getPointsString(calendar.getWeek()), px, mTextBaseLine + py, mOtherMonthPaint);
            }else {
                canvas.drawCircle(px, pointsY, mRadius, pointsCirclePaint);
                canvas.drawText(getPointsString(calendar.getWeek()), px, mTextBaseLine + py, mCurMonthPaint);
            }


        }

        // mSchemeLunarTextPaint is shared by every cell, so its colour is reset on each draw.
        if(calendar.isCurrentMonth()){
            mSchemeLunarTextPaint.setColor(Color.BLACK);
        }else {
            mSchemeLunarTextPaint.setColor(Color.parseColor("#CFCFCF"));
        }

        if(calendar.isCurrentDay()){
            // Drawn from the unshifted y, a third of the cell height below the baseline.
            canvas.drawText("今天", x + mItemWidth / 2, mTextBaseLine+y + mItemHeight / 3,mSchemeLunarTextPaint );
        }else {
            canvas.drawText(calendar.getMonth()+"."+calendar.getDay(), x + mItemWidth / 2, mTextBaseLine+y + mItemHeight / 3,mSchemeLunarTextPaint );
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 17dp at density 1.5 gives 25.5 +
        // 0.5 = 26.
        return (int) (dpValue * scale + 0.5f);
    }

    private String getPointsString(int week) {
        return getContext().getResources().getStringArray(R.array.points_string_array)[week];
    }

    private boolean isCurrentDayPre(Calendar calendar){
        return calendar.getTimeInMillis() < System.currentTimeMillis();
    }

}
