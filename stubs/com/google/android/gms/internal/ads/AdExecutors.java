package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads executors: UI is the one on the main thread. */
public final class AdExecutors {
    public static final Executor UI = new UiThreadExecutor();
}
