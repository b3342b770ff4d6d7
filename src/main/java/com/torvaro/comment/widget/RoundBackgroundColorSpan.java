/*
 * Replaces the spanned text with a tag: it reserves room for the text plus side padding and a
 * trailing margin, then paints a rounded rectangle and the text in its own colours.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text as a tag: text colour on a rounded background, with a small gap after
 * it.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final float padding;
    private final float radius;
    private final float margin;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        float density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        radius = 3 * density;
        margin = 4 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Text width plus padding on both sides plus margin: at density 2, 40 px of text gives 40
        // + 16 + 8 = 64 px. fm is not touched, so the line height stays as for plain text.
        return (int) (paint.measureText(text, start, end) + 2 * padding + margin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The caller's paint colour is saved and restored so text after the span keeps its own
        // colour.
        int oldColor = paint.getColor();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text, start, end) + 2 * padding;
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + width, y + fm.descent), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
