package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads response info attached to an error. */
public class ResponseInfoParcel {
    public final AdResponse response;

    public ResponseInfoParcel(String responseId, String adapterClassName, AdResponse response, String extras) {
        this.response = response;
    }
}
