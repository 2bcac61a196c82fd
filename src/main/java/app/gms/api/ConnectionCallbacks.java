/*
 * Contract for a client connection: starting and ending it, checking its state, queuing API calls,
 * and receiving connected, failed and suspended events.
 */
package app.gms.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public interface ConnectionCallbacks
{
    public abstract void connect();

    /**
     * Returns the same type it is given, so callers keep the concrete call type.
     */
    public abstract <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void onConnected(Bundle connectionHint);

    public abstract void onConnectionFailed(ConnectionResult result, Api<?> api, boolean flag);

    public abstract void onConnectionSuspended(int cause);
}
