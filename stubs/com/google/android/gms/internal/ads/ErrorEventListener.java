package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads error listener. */
public interface ErrorEventListener {
    void onError(Exception error);
}
