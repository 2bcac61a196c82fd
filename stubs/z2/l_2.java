package z2;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's RecyclableBufferedInputStream: buffers through the given array. */
public class l_2 extends BufferedInputStream {
    public l_2(InputStream in, byte[] buffer) {
        super(in, 1);
        this.buf = buffer;
    }
}
