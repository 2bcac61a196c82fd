package r2;

/** Stand-in for Glide's Resource: the value (get), its size in bytes (a), and its release (b). */
public interface k_2<Z> {
    Z get();

    int a();

    void b();
}
