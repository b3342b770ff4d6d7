// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// the description text (the app disables it; the stand-in BarChart draws no description).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
