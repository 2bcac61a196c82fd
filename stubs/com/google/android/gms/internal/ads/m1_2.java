package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads crash reporter: logs each reported failure under its tag. */
public class m1_2 {
    public static m1_2 d(Context context, String version) {
        return new m1_2();
    }

    public void a(Throwable error, String tag) {
        Log.e(tag, "Reported failure", error);
    }
}
