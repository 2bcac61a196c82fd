package j;

/** Stand-in for the GMS connectivity callback base: d() runs when the network comes back. */
public abstract class c_2 {
    public c_2(int kind) {
    }

    public abstract void d();
}
