package x4;

/** Stand-in for the byte-range copier interface. */
public interface q0_2 {
    byte[] a(byte[] original, int from, int to);
}
