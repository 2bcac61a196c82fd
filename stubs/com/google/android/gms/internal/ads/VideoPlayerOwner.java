package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads video player owner: its player. */
public class VideoPlayerOwner {
    public AdMediaPlayer player;
}
