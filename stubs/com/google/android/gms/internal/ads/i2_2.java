package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import n4.ia;
import n4.v70;

/** Stand-in for the Mobile Ads media player: holds its listener (y) weakly. */
public class i2_2 implements ia {
    public WeakReference<v70> y;
}
