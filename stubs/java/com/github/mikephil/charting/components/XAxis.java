// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// the x axis, whose labels come from a ValueFormatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE. The stub BarChart treats
     * any position but BOTTOM as top.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    boolean drawLabels = true;
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    int textColor = Color.BLACK;
    float textSizeDp = 10;
    XAxisPosition position = XAxisPosition.TOP;
    ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float sizeDp) {
        textSizeDp = sizeDp;
    }

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
