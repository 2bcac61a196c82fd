package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads value callback: a value or a failure. */
public interface StringCallback {
    void onSuccess(String value);

    void onFailure(Exception error);
}
