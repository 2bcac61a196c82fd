package q4;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the GMS handler base: a Handler on the given looper. */
public class f_2 extends Handler {
    public f_2(Looper looper) {
        super(looper);
    }
}
