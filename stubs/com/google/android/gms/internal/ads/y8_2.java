package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads string helper: null becomes the empty string. */
public final class y8_2 {
    public static String i(String value) {
        return value == null ? "" : value;
    }
}
