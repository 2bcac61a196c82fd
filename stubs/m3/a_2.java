package m3;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Glide's ByteArrayPool: lends (a) and takes back (b) 64 KiB buffers. */
public final class a_2 {
    public static final a_2 b = new a_2();

    public final Queue<byte[]> free = new ArrayDeque<>();

    public synchronized byte[] a() {
        byte[] bytes = free.poll();
        return bytes != null ? bytes : new byte[64 * 1024];
    }

    public synchronized void b(byte[] bytes) {
        free.offer(bytes);
    }
}
