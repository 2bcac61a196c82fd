package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Stand-in for the GMS helper that turns a remote failure into a Status. */
public final class RemoteStatus {
    public static Status fromException(RemoteException exception) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, exception.toString());
    }
}
