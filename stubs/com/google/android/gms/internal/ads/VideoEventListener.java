package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads video event listener: an event or a string value. */
public interface VideoEventListener {
    void onVideoEvent(VideoEvent event);

    void onVideoValue(String value);
}
