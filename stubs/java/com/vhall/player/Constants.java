// Stand-in for the Vhall player's Constants (vh-saas-sdk, not served): player states and the definition events.
package com.vhall.player;

public class Constants {
    public static final int EVENT_DPI_CHANGED = -260, EVENT_DPI_LIST = -261;

    public enum State {
        BUFFER, START, STOP, END
    }
}
