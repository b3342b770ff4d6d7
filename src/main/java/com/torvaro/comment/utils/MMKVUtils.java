package com.torvaro.comment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app. Named after MMKV, but the values are kept in SharedPreferences:
 * MMKV's native library can't load under Robolectric on a desktop JVM. It reads the context from
 * CommentInit, which MyApplication sets up before any screen runs.
 * Getters never return null: "" for a missing String, 0 and false for the others.
 */
public class MMKVUtils {

    private SharedPreferences sp;

    private static final class SingleHolder {
        static MMKVUtils mInstance = new MMKVUtils();
    }

    public static MMKVUtils getInstance() {
        return SingleHolder.mInstance;
    }

    private SharedPreferences sp() {
        if (sp == null) {
            sp = CommentInit.getInstance().getContext().getSharedPreferences("mmkv_data", Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Stored by the type of the value; null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * A value put as a number or boolean comes back as its text.
     */
    public String getString(String key) {
        Object value = sp().getAll().get(key);
        return value == null ? "" : value.toString();
    }

    public int getInt(String key) {
        Object value = sp().getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : AppUtils.getInstance().stToNum(value == null ? null : value.toString());
    }

    public boolean getBoolean(String key) {
        Object value = sp().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value == null ? null : value.toString());
    }

    /**
     * Removes the key.
     */
    public void clear(String key) {
        sp().edit().remove(key).apply();
    }
}
