/*
 * Maps a stream definition key to its display label; null gives an empty string, and an unknown
 * key such as "1080p" is returned unchanged.
 */
package com.zk.wangxiao.vhall;

/**
 * 微吼相关的小工具。
 */
public class VhallUtils {

    /** 清晰度标识对应的显示名称 */
    public static String getDefinition(String dpi) {
        if (dpi == null) return "";
        switch (dpi) {
            case "same":
                return "原画";
            case "720p":
                return "超清";
            case "480p":
                return "高清";
            case "360p":
                return "标清";
            case "a":
                return "音频";
            default:
                return dpi;
        }
    }
}
