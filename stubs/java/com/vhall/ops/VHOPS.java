// Stand-in for the Vhall document SDK's VHOPS (vhallyun-ops, not served): keys of document events.
// The stand-in has no document stream, so no such event is ever sent.
package com.vhall.ops;

public class VHOPS {
    public static final String KEY_OPERATE = "operate", TYPE_ACTIVE = "active", TYPE_SWITCHON = "switchon", TYPE_SWITCHOFF = "switchoff";
}
