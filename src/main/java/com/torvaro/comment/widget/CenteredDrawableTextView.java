/*
 * TextView that draws its content left-aligned, then shifts the canvas right by half the unused
 * width, so the left drawable and the text sit centred as one group.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that centres its left drawable and its text together, as one block.
 */
public class CenteredDrawableTextView extends AppCompatTextView {

    public CenteredDrawableTextView(Context context) {
        this(context, null);
    }

    public CenteredDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CenteredDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Start gravity is needed because onDraw's shift assumes the content begins at the left
        // padding; with centre gravity it would be moved twice.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        float body = getPaint().measureText(getText().toString());
        if (left != null) {
            body += left.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        // Example: width 300, paddings of 10, text 100 wide, a 24 px drawable and a gap of 8 give
        // space 148 and a shift of 74. Wider content clamps the space to 0.
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - body;
        canvas.save();
        canvas.translate(Math.max(space, 0) / 2, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
