package app.gms.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.GoogleApiClientStateManager;

import java.util.Objects;

/**
 * What a message id means depends on the constructor used. Mode 0 wraps a GoogleApiClientImpl
 * and mode 1 wraps a GoogleApiClientStateManager.
 */
public final class StateHandler extends Handler {
    public final int mode;
    public final Object target;

    public StateHandler(GoogleApiClientImpl target, Looper looper) {
        super(looper);
        this.mode = 0;
        this.target = target;
    }

    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int i = message.what;
                if (i == 1) {
                    GoogleApiClientImpl target = (GoogleApiClientImpl) this.target;
                    // Both isWaitingToResume() and resume() run while holding target.lock. The finally block releases it
                    // on every path, even if m() throws.
                    target.lock.lock();
                    try {
                        if (target.isWaitingToResume()) {
                            target.resume();
                        }
                        return;
                    } finally {
                        target.lock.unlock();
                    }
                } else if (i != 2) {
                    // Unknown ids are logged and dropped rather than thrown.
                    Log.w("GoogleApiClientImpl", "Unknown message id: " + i);
                    return;
                } else {
                    GoogleApiClientImpl.reconnect((GoogleApiClientImpl) this.target);
                    return;
                }
            default:
                int i2 = message.what;
                if (i2 == 1) {
                    ClientOperation operation = (ClientOperation) message.obj;
                    GoogleApiClientStateManager target2 = (GoogleApiClientStateManager) this.target;
                    Objects.requireNonNull(operation);
                    target2.lock.lock();
                    try {
                        // The operation runs only if its callbacks are still the target's current
                        // callbacks. A stale operation is dropped silently.
                        if (target2.currentCallbacks == operation.callbacks) {
                            operation.execute();
                            return;
                        }
                        return;
                    } finally {
                        target2.lock.unlock();
                    }
                } else if (i2 == 2) {
                    // Rethrows message.obj on this handler's looper thread. The obj must be a
                    // RuntimeException or the cast itself throws.
                    throw ((RuntimeException) message.obj);
                } else {
                    Log.w("GACStateManager", "Unknown message id: " + i2);
                    return;
                }
        }
    }

    public StateHandler(GoogleApiClientStateManager target, Looper looper) {
        super(looper);
        this.mode = 1;
        this.target = target;
    }
}
