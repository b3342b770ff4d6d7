// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// base of the chart's axes.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
}
