// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// base of the chart parts that can be switched on or off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
