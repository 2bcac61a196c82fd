package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads logger. */
public final class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
