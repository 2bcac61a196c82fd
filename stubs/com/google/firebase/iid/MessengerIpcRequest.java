package com.google.firebase.iid;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a messenger IPC request: its id and its reply, failed by fail(). */
public class MessengerIpcRequest {
    public final int requestId;
    public final TaskCompletionSource<Bundle> reply = new TaskCompletionSource<>();

    public MessengerIpcRequest(int id) {
        this.requestId = id;
    }

    public void fail(MessengerIpcException error) {
        reply.trySetException(error);
    }
}
