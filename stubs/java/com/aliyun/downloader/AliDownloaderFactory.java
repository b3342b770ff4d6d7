// Stand-in for the Aliyun player's AliDownloaderFactory (AliyunPlayer, not served).
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
