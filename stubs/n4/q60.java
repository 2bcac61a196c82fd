package n4;

import android.util.Log;

/** Stand-in for the Mobile Ads logger. */
public final class q60 {
    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
