// Stand-in for the Aliyun player's PrivateService (com.aliyun.sdk.android:AliyunPlayer, not served).
// The real one loads the encrypted licence file for encrypted VOD playback; the stand-in player
// decrypts nothing, so there is nothing to load.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    public static void initService(Context context, String encryptedAppDatPath) {
    }
}
