// Stand-in for the Aliyun player's AliPlayerFactory (AliyunPlayer, not served).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
