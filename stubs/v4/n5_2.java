package v4;

/** Stand-in for an immutable byte string: g() is its size, e() the byte at an index. */
public class n5_2 {
    public final byte[] bytes;

    public n5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int g() {
        return bytes.length;
    }

    public byte e(int index) {
        return bytes[index];
    }
}
