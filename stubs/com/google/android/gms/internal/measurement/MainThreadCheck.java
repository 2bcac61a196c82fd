package com.google.android.gms.internal.measurement;

import android.os.Looper;

/** Stand-in for the measurement thread helper: isMainThread() tells whether the caller runs on the main thread. */
public final class MainThreadCheck {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
