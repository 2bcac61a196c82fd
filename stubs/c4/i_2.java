package c4;

import com.google.android.gms.common.internal.Objects;

/** Stand-in for GMS Objects as the library pieces name it; hands on to Objects.equal. */
public final class i_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
