package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads pending player task. */
public class PendingPlayerTask {
}
