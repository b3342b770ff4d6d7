/*
 * Draws a score ring with centred labels from four fields, each setter storing its value and
 * calling invalidate. onDraw sizes everything from the smaller inner side: a grey full circle as
 * the track, a blue arc for value/maxValue starting at the top, the bold number at a quarter of
 * that side, the hint at a tenth on the same baseline, and the grey unit below.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

/**
 * Ring showing value out of maxValue, clockwise from the top. In the middle the value with its
 * hint after it (e.g. "85分"), and the unit under it (e.g. "得分").
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float maxValue = 100;
    private float value;
    private String hint = "分";
    private String unit = "得分";

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Inset by half the stroke on each side because the stroke is centred on the oval; without
        // it the ring would be cut off at the view's edges.
        oval.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
        ringPaint.setColor(Color.parseColor("#EEF2FB"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Clamped to 0..1, so a value above maxValue draws a full ring and a negative one no arc;
        // a maxValue of 0 or less also draws no arc instead of dividing by zero.
        float ratio = maxValue > 0 ? Math.max(0, Math.min(1, value / maxValue)) : 0;
        if (ratio > 0) {
            ringPaint.setColor(Color.parseColor("#4C7AF2"));
            canvas.drawArc(oval, -90, 360 * ratio, false, ringPaint);
        }
        // Float.toString through BigDecimal drops trailing zeros, so 85.0f shows as 85 and 85.5f
        // as 85.5.
        String number = new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
        textPaint.setColor(Color.parseColor("#2A3036"));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(size / 4);
        float numberWidth = textPaint.measureText(number);
        textPaint.setTextSize(size / 10);
        float hintWidth = textPaint.measureText(hint == null ? "" : hint);
        // Each width is measured at its own text size so that number and hint together centre on
        // cx: widths 80 and 20 around cx 100 put left at 50, the number's centre at 90 and the
        // hint's at 140.
        float left = cx - (numberWidth + hintWidth) / 2;
        textPaint.setTextSize(size / 4);
        canvas.drawText(number, left + numberWidth / 2, cy, textPaint);
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(size / 10);
        canvas.drawText(hint == null ? "" : hint, left + numberWidth + hintWidth / 2, cy, textPaint);
        textPaint.setColor(Color.parseColor("#999999"));
        canvas.drawText(unit == null ? "" : unit, cx, cy + size / 6, textPaint);
    }
}
