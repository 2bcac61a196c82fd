package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads video event. */
public class VideoEvent {
}
