package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for GMS BasePendingResult: a result still to come. a is its lock, c its client, f its
 * death listener, l whether it is kept across a lost connection and j whether it is canceled;
 * a() cancels it.
 */
public class BasePendingResult<R extends Result> {
    public final Object a = new Object();
    public final WeakReference<GoogleApiClient> c;
    public final AtomicReference<Object> f = new AtomicReference<>();
    public boolean j;
    public boolean l;

    public BasePendingResult(GoogleApiClient client) {
        this.c = new WeakReference<>(client);
    }

    public void a() {
        synchronized (a) {
            j = true;
        }
    }
}
