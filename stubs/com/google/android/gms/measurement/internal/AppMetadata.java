package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement app record. */
public class AppMetadata {
}
