/*
 * TextView whose setters each store one value and rebuild the whole background as a state list of
 * two GradientDrawables that share radius and stroke and differ only in fill. The pressed fill is
 * pressedColor when set, else contentColor.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * TextView drawing its own rounded, optionally outlined background: content colour, colour while
 * pressed, stroke colour and width, corner radius (sizes in px), all set in code. Until one of
 * them is set, the background from the layout stays.
 */
public class TextViewZj extends AppCompatTextView {

    private int contentColor = Color.TRANSPARENT;
    /**
     * Boxed so null means not set; the pressed state then reuses contentColor and shows no change
     * when pressed.
     */
    private Integer pressedColor;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int cornerRadius;

    public TextViewZj(Context context) {
        this(context, null);
    }

    public TextViewZj(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewZj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // The pressed entry must come first: StateListDrawable uses the first set that matches,
        // and the empty set matches every state, so in the other order the pressed look would
        // never show.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor == null ? contentColor : pressedColor));
        background.addState(new int[]{}, shape(contentColor));
        setBackground(background);
    }

    public void setContentColor(int color) {
        contentColor = color;
        updateBackground();
    }

    public void setPressedColor(int color) {
        pressedColor = color;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setStrokeWidth(int px) {
        strokeWidth = px;
        updateBackground();
    }

    public void setCornerRadius(int px) {
        cornerRadius = px;
        updateBackground();
    }
}
