package v2;

import android.os.Looper;

/** Stand-in for the thread helper: g() tells whether the caller runs on the main thread. */
public final class m_2 {
    public static boolean g() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
