package app.gms.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

/**
 * What a message id means depends on the constructor used. Mode 0 wraps an l_2 and mode 1 wraps an
 * m_2.
 */
public final class StateHandler extends Handler {
    public final int mode;
    public final Object target;

    public StateHandler(com.google.android.gms.common.api.internal.l_2 target, Looper looper) {
        super(looper);
        this.mode = 0;
        this.target = target;
    }

    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int i = message.what;
                if (i == 1) {
                    com.google.android.gms.common.api.internal.l_2 target = (com.google.android.gms.common.api.internal.l_2) this.target;
                    // Both k() and m() run while holding target.b. The finally block releases it
                    // on every path, even if m() throws.
                    target.b.lock();
                    try {
                        if (target.k()) {
                            target.m();
                        }
                        return;
                    } finally {
                        target.b.unlock();
                    }
                } else if (i != 2) {
                    // Unknown ids are logged and dropped rather than thrown.
                    Log.w("GoogleApiClientImpl", "Unknown message id: " + i);
                    return;
                } else {
                    com.google.android.gms.common.api.internal.l_2.j((com.google.android.gms.common.api.internal.l_2) this.target);
                    return;
                }
            default:
                int i2 = message.what;
                if (i2 == 1) {
                    ClientOperation operation = (ClientOperation) message.obj;
                    com.google.android.gms.common.api.internal.m_2 target2 = (com.google.android.gms.common.api.internal.m_2) this.target;
                    Objects.requireNonNull(operation);
                    target2.a.lock();
                    try {
                        // The operation runs only if its callbacks are still the target's current
                        // x. A stale operation is dropped silently.
                        if (target2.x == operation.callbacks) {
                            operation.execute();
                            return;
                        }
                        return;
                    } finally {
                        target2.a.unlock();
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

    public StateHandler(com.google.android.gms.common.api.internal.m_2 target, Looper looper) {
        super(looper);
        this.mode = 1;
        this.target = target;
    }
}
