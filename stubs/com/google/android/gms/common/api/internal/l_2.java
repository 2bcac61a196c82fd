package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the GMS client implementation: its lock (b), whether it waits to resume (k),
 * resuming (m), and j, which reconnects it under its lock.
 */
public abstract class l_2 {
    public final Lock b = new ReentrantLock();

    public abstract boolean k();

    public abstract void m();

    public static void j(l_2 client) {
        client.b.lock();
        try {
            client.m();
        } finally {
            client.b.unlock();
        }
    }
}
