package com.torvaro.comment.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and OS facts for error reports; callers add their own entries to the returned map.
 */
public class OSUtils {

    public static Map<String, Object> getOsMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("MANUFACTURER", Build.MANUFACTURER);
        map.put("BRAND", Build.BRAND);
        map.put("MODEL", Build.MODEL);
        map.put("RELEASE", Build.VERSION.RELEASE);
        map.put("SDK_INT", Build.VERSION.SDK_INT);
        return map;
    }
}
