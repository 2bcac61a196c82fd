package p2;

import r2.k_2;

/** Stand-in for Glide's Transformation: returns the resource changed for the size, or itself. */
public interface g_2<T> {
    k_2<T> a(k_2<T> resource, int width, int height);

    String getId();
}
