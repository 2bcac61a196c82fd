package com.google.android.gms.internal.ads;

/** Stand-in for the value a do-nothing DispatchRunnable is built with. */
public class NoOpTaskValue {
}
