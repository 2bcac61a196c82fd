package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads error: code, message, domain, cause and response info. */
public class AdErrorParcel {
    public final int code;
    public final String message;
    public final String domain;
    public AdErrorParcel cause;
    public ResponseInfoParcel responseInfo;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, ResponseInfoParcel responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
