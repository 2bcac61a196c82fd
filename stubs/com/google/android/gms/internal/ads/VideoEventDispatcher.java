package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads video event source: its listener. */
public class VideoEventDispatcher {
    public VideoEventListener listener;
}
