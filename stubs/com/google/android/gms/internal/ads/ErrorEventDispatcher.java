package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads error source: its listener. */
public class ErrorEventDispatcher {
    public ErrorEventListener listener;
}
