package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement service binder: the service it hands calls to. */
public class MeasurementServiceBinder {
    public MeasurementService service;
}
