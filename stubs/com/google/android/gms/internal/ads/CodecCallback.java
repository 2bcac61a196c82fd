package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads codec callback: a lock, the count of flushes still pending, the
 * stopped flag, and the error it failed with.
 */
public class CodecCallback {
    public final Object lock = new Object();
    public int pendingFlushes;
    public boolean stopped;
    public IllegalStateException error;

    public void clearError() {
        error = null;
    }

    public void setError(IllegalStateException error) {
        this.error = error;
    }
}
