package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads task owner. */
public class TaskOwner {
}
