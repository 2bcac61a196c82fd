package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads signal value. */
public class SignalValue {
}
