package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the GMS client implementation: its lock, whether it waits to resume
 * (isWaitingToResume), resuming (resume), and reconnect, which resumes it under its lock.
 */
public abstract class GoogleApiClientImpl {
    public final Lock lock = new ReentrantLock();

    public abstract boolean isWaitingToResume();

    public abstract void resume();

    public static void reconnect(GoogleApiClientImpl client) {
        client.lock.lock();
        try {
            client.resume();
        } finally {
            client.lock.unlock();
        }
    }
}
