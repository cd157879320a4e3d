/* Stand-in for the Google Mobile Ads SDK's class (not available here): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** An anchored adaptive banner size: the given width in dp and a height of 50 to 90 dp. */
public class AdSize {
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(Math.max(50, Math.min(90, widthDp * 15 / 100)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
