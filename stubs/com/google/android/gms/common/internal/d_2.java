package com.google.android.gms.common.internal;

/** Stand-in for GMS Preconditions as the library pieces name it; hands on to Preconditions. */
public final class d_2 {
    public static <T> T j(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static String f(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
