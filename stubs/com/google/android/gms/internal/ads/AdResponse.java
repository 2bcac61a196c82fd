package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads server response: its id and extras. */
public class AdResponse {
    public final String responseId;
    public final String extras;

    public AdResponse(String id, String extras) {
        this.responseId = id;
        this.extras = extras;
    }
}
