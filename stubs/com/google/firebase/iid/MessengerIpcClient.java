package com.google.firebase.iid;

import android.util.SparseArray;

/**
 * Stand-in for the messenger IPC client: its pending requests by id; onRequestEnded() runs after
 * one ends.
 */
public abstract class MessengerIpcClient {
    public final SparseArray<MessengerIpcRequest> pendingRequests = new SparseArray<>();

    public abstract void onRequestEnded();
}
