package com.google.android.gms.ads.internal.util;

/** Stand-in for the Mobile Ads exception that carries an error code (zza). */
public class zzbc extends Exception {
    public final int code;

    public zzbc(String message, int code) {
        super(message);
        this.code = code;
    }

    public int zza() {
        return code;
    }
}
