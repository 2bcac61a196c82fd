package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.AdsCore;

/** Stand-in for the Mobile Ads service locator: core() is the one ads core. */
public final class AdsServices {
    public static final AdsCore core = new AdsCore();

    public static AdsCore core() {
        return core;
    }
}
