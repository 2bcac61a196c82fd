package app.gms.api;

import java.util.Arrays;

public class RangeCopier implements x4.q0_2 {
    public RangeCopier(int kind) {}

    @Override
    public byte[] a(byte[] original, final int from, final int to) {
        // The third argument acts as a length, not an end index. For example, from 2 and to 3 copy
        // indices 2, 3 and 4.
        return Arrays.copyOfRange(original, from, from + to);
    }
}
