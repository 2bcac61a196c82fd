package p2;

import java.io.IOException;

import r2.k_2;

/** Stand-in for Glide's ResourceDecoder: decodes a source at a size into a resource. */
public interface e_2<T, Z> {
    k_2<Z> b(T source, int width, int height) throws IOException;

    String getId();
}
