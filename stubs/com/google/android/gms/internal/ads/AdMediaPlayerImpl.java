package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

/** Stand-in for the Mobile Ads media player: holds its listener weakly. */
public class AdMediaPlayerImpl implements AdMediaPlayer {
    public WeakReference<VideoViewListener> listener;
}
