package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/** Stand-in for the Mobile Ads player: its tracks, each released by release(). */
public class TrackPlayer {
    public final SparseArray<Track> tracks = new SparseArray<>();

    public interface Track {
        void release();
    }
}
