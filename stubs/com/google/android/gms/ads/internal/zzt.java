package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.z1_2;

/** Stand-in for the Mobile Ads service locator: zzo() is the one ads core. */
public final class zzt {
    public static final z1_2 core = new z1_2();

    public static z1_2 zzo() {
        return core;
    }
}
