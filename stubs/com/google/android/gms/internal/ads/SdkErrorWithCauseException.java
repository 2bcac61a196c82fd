package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads exception that carries an SDK error code and a cause. */
public class SdkErrorWithCauseException extends Exception {
    public final int errorCode;
    public final AdErrorParcel adError;

    public SdkErrorWithCauseException(int code, AdErrorParcel cause) {
        this.errorCode = code;
        this.adError = cause;
    }
}
