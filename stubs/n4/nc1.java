package n4;

import android.os.Build;

/** Stand-in for the Mobile Ads platform info: the SDK level. */
public final class nc1 {
    public static final int a = Build.VERSION.SDK_INT;
}
