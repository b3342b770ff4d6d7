// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// the legend (the app disables it; the stand-in BarChart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
