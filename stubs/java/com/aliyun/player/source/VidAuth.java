// Stand-in for the Aliyun player's VidAuth (AliyunPlayer, not served): a VOD media id plus its play auth.
package com.aliyun.player.source;

public class VidAuth {
    private String vid, playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
