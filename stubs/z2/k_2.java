package z2;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Glide's ImageHeaderParser: b() reads the first bytes and tells the image type. */
public class k_2 {
    public final InputStream in;

    public k_2(InputStream in) {
        this.in = in;
    }

    public a_2 b() throws IOException {
        byte[] magic = new byte[3];
        int read = 0;
        while (read < magic.length) {
            int count = in.read(magic, read, magic.length - read);
            if (count < 0) {
                break;
            }
            read += count;
        }
        return read == 3 && magic[0] == 'G' && magic[1] == 'I' && magic[2] == 'F' ? a_2.GIF : a_2.UNKNOWN;
    }

    public enum a_2 {
        GIF, UNKNOWN
    }
}
