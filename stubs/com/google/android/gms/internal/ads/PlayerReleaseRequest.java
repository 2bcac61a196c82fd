package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads player release request: its pending task. */
public class PlayerReleaseRequest {
    public PendingPlayerTask pendingTask;
}
