/*
 * Button form of TextViewZj that centres its text unless the layout gives its own gravity, and
 * makes itself clickable.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Button with TextViewZj's rounded background; text centred, clickable.
 */
public class ButtonZj extends TextViewZj {

    public ButtonZj(Context context) {
        this(context, null);
    }

    public ButtonZj(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ButtonZj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the raw android:gravity attribute, so a gravity set in XML is kept, and the text
        // is centred only when none was given.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
    }

    /**
     * Background colour, also while pressed.
     */
    public void setBackColor(int color) {
        setPressedColor(color);
        setContentColor(color);
    }
}
