package app.gms.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;

public interface ConnectionCallbacks
{
    public abstract void connect();

    /**
     * enqueue returns the same type it receives, so callers keep the call's concrete type.
     */
    public abstract <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T enqueue(T call);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void onConnected(Bundle connectionHint);

    public abstract void onConnectionFailed(ConnectionResult result, com.google.android.gms.common.api.a_2<?> api, boolean flag);

    public abstract void onConnectionSuspended(int cause);
}
