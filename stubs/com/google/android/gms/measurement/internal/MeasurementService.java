package com.google.android.gms.measurement.internal;

import java.util.List;

/** Stand-in for the measurement service: its queued tasks, app lookup and property storage. */
public abstract class MeasurementService {
    public List<Runnable> queuedTasks;

    public abstract void checkInitialized();

    public abstract MeasurementComponent.Worker worker();

    public abstract void processQueuedTasks();

    public abstract AppMetadata getAppMetadata(String appId);

    public abstract void setConditionalUserProperty(ConditionalUserPropertyParcel conditional, AppMetadata app);

    public abstract void clearConditionalUserProperty(ConditionalUserPropertyParcel conditional, AppMetadata app);
}
