// Stand-in for the Vhall player's VodPlayerView (vh-saas-sdk, not served): the replay's video area. The stand-in
// player decodes nothing, so the area stays empty.
package com.vhall.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VodPlayerView extends RelativeLayout {
    public VodPlayerView(Context context) {
        super(context);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
