package a0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core's ContextCompat, handing on to it. */
public class ContextCompatHelper {
    /** A lock object callers may read; the calls here need none. */
    public static final Object lock = new Object();

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class ActivityStarter {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }
}
