package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads flag: a typed key with a default value. */
public final class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
