package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads copy of Guava's Strings: null becomes the empty string. */
public final class Strings {
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
