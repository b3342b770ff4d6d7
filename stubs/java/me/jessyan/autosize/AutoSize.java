// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): applies the width (or
// height) based density to an Activity and to its Application.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
        DisplayMetrics from = activity.getResources().getDisplayMetrics();
        DisplayMetrics to = activity.getApplication().getResources().getDisplayMetrics();
        to.density = from.density;
        to.scaledDensity = from.scaledDensity;
        to.densityDpi = from.densityDpi;
    }
}
