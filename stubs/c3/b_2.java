package c3;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's GIF drawable: its decoder (d) with the parsed header (k) that holds the
 * frame count (c), and its state (c) that holds the first frame (i).
 */
public class b_2 {
    public final Decoder d;
    public final State c;

    public b_2(int frameCount, Bitmap firstFrame) {
        this.d = new Decoder(new Header(frameCount));
        this.c = new State(firstFrame);
    }

    public static class Decoder {
        public final Header k;

        public Decoder(Header header) {
            this.k = header;
        }
    }

    public static class Header {
        public final int c;

        public Header(int frameCount) {
            this.c = frameCount;
        }
    }

    public static class State {
        public final Bitmap i;

        public State(Bitmap firstFrame) {
            this.i = firstFrame;
        }
    }
}
