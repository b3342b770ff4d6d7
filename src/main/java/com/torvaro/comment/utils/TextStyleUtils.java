package com.torvaro.comment.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Coloured or resized parts of a text, as spans. Colours are "#RRGGBB" strings; positions are
 * clipped to the text.
 */
public class TextStyleUtils {

    public static CharSequence changeTextColor(String text, String color) {
        return changeTextColor(text, 0, text == null ? 0 : text.length(), color);
    }

    /**
     * Colours text from start (inclusive) to end (exclusive).
     */
    public static CharSequence changeTextColor(String text, int start, int end, String color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        start = Math.max(0, Math.min(start, span.length()));
        end = Math.max(start, Math.min(end, span.length()));
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Sets the first (or, fromEnd, the last) count characters to sizeDp.
     */
    public static CharSequence changeTextSize(Context context, String text, boolean fromEnd, int count, int sizeDp) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        count = Math.max(0, Math.min(count, span.length()));
        int start = fromEnd ? span.length() - count : 0;
        span.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Colours every occurrence of keyword in text, ignoring case.
     */
    public static CharSequence matcherSearchText(String color, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return span;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int index = lower.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(key, index + key.length());
        }
        return span;
    }
}
