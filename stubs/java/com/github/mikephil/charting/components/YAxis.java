// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// the left/right value axis (the app switches it off; the stand-in BarChart draws no y axis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
