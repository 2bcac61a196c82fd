package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** Stand-in for the GMS API call base: fails with a status or an error, runs on a client. */
public abstract class ApiCall {
    public ApiCall(int directions) {
    }

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception exception);

    public abstract void runOn(ClientConnection<?> client) throws DeadObjectException;
}
