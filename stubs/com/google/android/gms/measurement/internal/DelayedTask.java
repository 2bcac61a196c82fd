package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement delayed task: its scheduled time (0 when none) and its work (run). */
public abstract class DelayedTask {
    public long scheduledTime;

    public abstract void run();
}
