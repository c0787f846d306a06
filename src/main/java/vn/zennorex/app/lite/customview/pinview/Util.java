/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package vn.zennorex.app.lite.customview.pinview;

import android.content.res.Resources;

public class Util {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
