package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads exception that carries an SDK error code and an optional message. */
public class SdkErrorException extends Exception {
    public final int errorCode;

    public SdkErrorException(int code, String message) {
        super(message);
        this.errorCode = code;
    }
}
