// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, not served here):
// easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
