package com.google.android.gms.ads.internal.util;

/** Stand-in for the Mobile Ads exception that carries an ad error code. */
public class AdErrorCodeException extends Exception {
    public final int code;

    public AdErrorCodeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
