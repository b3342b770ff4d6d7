// Stand-in for the Aliyun player's InfoCode (AliyunPlayer, not served).
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
