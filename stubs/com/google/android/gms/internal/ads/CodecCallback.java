package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads codec callback: a lock (a), the count of flushes still pending (k),
 * the stopped flag (l), and the error it failed with, which a() clears and b() sets.
 */
public class CodecCallback {
    public final Object a = new Object();
    public int k;
    public boolean l;
    public IllegalStateException error;

    public void a() {
        error = null;
    }

    public void b(IllegalStateException error) {
        this.error = error;
    }
}
