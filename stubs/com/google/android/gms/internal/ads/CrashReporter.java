package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads crash reporter: logs each reported failure under its tag. */
public class CrashReporter {
    public static CrashReporter forContext(Context context, String version) {
        return new CrashReporter();
    }

    public void report(Throwable error, String tag) {
        Log.e(tag, "Reported failure", error);
    }
}
