package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.gms.api.ConnectionCallbacks;

/** Stand-in for the GMS client state manager: its lock and its current callbacks. */
public class GoogleApiClientStateManager {
    public final Lock lock = new ReentrantLock();
    public ConnectionCallbacks currentCallbacks;
}
