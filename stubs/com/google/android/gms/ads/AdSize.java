package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads banner size, in dp. */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A full-width banner: 50 dp high on phones, 90 dp from tablet widths (728 dp) up. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        // The Mobile Ads SDK bases this height on the screen.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
