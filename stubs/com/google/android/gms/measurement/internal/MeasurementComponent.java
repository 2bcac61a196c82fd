package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement component: its initialized check and its worker thread. */
public abstract class MeasurementComponent {
    public abstract void checkInitialized();

    public abstract Worker worker();

    /** The measurement worker: post queues a task on it, checkOnWorkerThread checks that the caller runs on it. */
    public interface Worker {
        void post(Runnable task);

        void checkOnWorkerThread();
    }
}
