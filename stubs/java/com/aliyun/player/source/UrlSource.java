// Stand-in for the Aliyun player's UrlSource (AliyunPlayer, not served): a URL or local file path to play.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
