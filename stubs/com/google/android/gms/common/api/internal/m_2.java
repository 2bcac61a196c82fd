package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.gms.api.ConnectionCallbacks;

/** Stand-in for the GMS client state manager: its lock (a) and its current callbacks (x). */
public class m_2 {
    public final Lock a = new ReentrantLock();
    public ConnectionCallbacks x;
}
