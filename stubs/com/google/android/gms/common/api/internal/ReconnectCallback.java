package com.google.android.gms.common.api.internal;

/** Stand-in for the GMS reconnect callback base: onReconnect() runs when the network comes back. */
public abstract class ReconnectCallback {
    public ReconnectCallback(int kind) {
    }

    public abstract void onReconnect();
}
