// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// a non-interactive bar chart that draws its BarData with value labels above the bars and
// x labels from the XAxis ValueFormatter below them.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws only the bars, their value labels and the x axis line, labels and grid lines. Unlike
 * MPAndroidChart's BarChart, it takes no touch input and never draws the y axes, legend or
 * description, though their getters and setDescription exist.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private float extraBottomDp;
    /** Animation progress of the bar heights, 0..1. */
    private float phaseY = 1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    // This chart has no touch gestures, so the interaction switches have nothing to turn off.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing::getInterpolation);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomDp = offsetDp;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float half = data.getBarWidth() / 2;
        minX -= half;
        maxX += half;
        if (maxY <= 0) maxY = 1;

        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelH = labels ? textPaint.getFontSpacing() : 0;
        boolean bottomLabels = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float valueH = 0;
        for (BarDataSet set : data.getDataSets()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            valueH = Math.max(valueH, textPaint.getFontSpacing());
        }
        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(4) + valueH + (bottomLabels ? 0 : labelH);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomDp) - dp(4) - (bottomLabels ? labelH : 0);
        float scaleX = (right - left) / (maxX - minX);
        float scaleY = (bottom - top) / maxY;

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            barPaint.setShader(null);
            barPaint.setColor(xAxis.getTextColor());
            float axisY = bottomLabels ? bottom : top - valueH;
            canvas.drawLine(left, axisY, right, axisY, barPaint);
        }
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cx = left + (e.getX() - minX) * scaleX;
                float barTop = bottom - e.getY() * scaleY * phaseY;
                barPaint.setShader(new LinearGradient(0, bottom, 0, barTop, set.getGradientStart(),
                        set.getGradientEnd(), Shader.TileMode.CLAMP));
                canvas.drawRect(cx - half * scaleX, barTop, cx + half * scaleX, bottom, barPaint);
                String value = data.getValueFormatter().getFormattedValue(e.getY());
                if (value != null && !value.isEmpty()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setColor(set.getValueTextColor());
                    canvas.drawText(value, cx, barTop - dp(4), textPaint);
                }
            }
        }
        if (labels || (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled())) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            barPaint.setShader(null);
            barPaint.setColor(xAxis.getTextColor());
            // MPAndroidChart spaces axis labels by its label count and granularity; this stub puts
            // a label and a grid line at every whole x from ceil(minX) up to maxX.
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                float cx = left + (x - minX) * scaleX;
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(cx, top, cx, bottom, barPaint);
                }
                if (labels) {
                    float baseline = bottomLabels ? bottom + labelH - textPaint.descent()
                            : top - valueH - textPaint.descent();
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), cx, baseline, textPaint);
                }
            }
        }
    }
}
