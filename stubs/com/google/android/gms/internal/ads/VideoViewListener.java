package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads video view listener. */
public interface VideoViewListener extends AdEventListener {
}
