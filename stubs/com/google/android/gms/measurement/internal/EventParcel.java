package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement event. */
public class EventParcel {
}
