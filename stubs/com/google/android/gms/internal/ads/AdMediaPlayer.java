package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads media player. */
public interface AdMediaPlayer {
}
