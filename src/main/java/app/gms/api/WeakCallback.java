package app.gms.api;

import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.ReconnectCallback;

import java.lang.ref.WeakReference;

public final class WeakCallback extends ReconnectCallback {
    public final WeakReference<GoogleApiClientImpl> ref;

    public WeakCallback(GoogleApiClientImpl object) {
        super(1);
        // Holds the client weakly so this callback does not keep it alive. onReconnect() does nothing
        // once it has been collected.
        this.ref = new WeakReference<>(object);
    }

    @Override
    public final void onReconnect() {
        GoogleApiClientImpl element = this.ref.get();
        if (element == null) {
            return;
        }
        GoogleApiClientImpl.reconnect(element);
    }
}
