package v2;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/** Stand-in for Glide's image source: a stream (a) or a file descriptor (b). */
public class f_2 {
    public final InputStream a;
    public final ParcelFileDescriptor b;

    public f_2(InputStream stream, ParcelFileDescriptor descriptor) {
        this.a = stream;
        this.b = descriptor;
    }
}
