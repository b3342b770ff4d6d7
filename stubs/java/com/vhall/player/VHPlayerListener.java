// Stand-in for the Vhall player's VHPlayerListener (vh-saas-sdk, not served).
package com.vhall.player;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int event, String msg);

    void onError(int errorType, int innerCode, String msg);
}
