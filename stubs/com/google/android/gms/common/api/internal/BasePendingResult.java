package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for GMS BasePendingResult: a result still to come, with its lock, its client, its
 * death listener, whether it is kept across a lost connection and whether it is canceled;
 * cancel() cancels it.
 */
public class BasePendingResult<R extends Result> {
    public final Object lock = new Object();
    public final WeakReference<GoogleApiClient> clientRef;
    public final AtomicReference<Object> deathListener = new AtomicReference<>();
    public boolean canceled;
    public boolean keptOnConnectionLoss;

    public BasePendingResult(GoogleApiClient client) {
        this.clientRef = new WeakReference<>(client);
    }

    public void cancel() {
        synchronized (lock) {
            canceled = true;
        }
    }
}
