package app.gms.api;

import com.google.protobuf.ByteArrayCopier;

import java.util.Arrays;

public class RangeCopier implements ByteArrayCopier {
    public RangeCopier(int kind) {}

    @Override
    public byte[] copyFrom(byte[] original, final int from, final int size) {
        // The third argument acts as a length, not an end index. For example, from 2 and size 3 copy
        // indices 2, 3 and 4.
        return Arrays.copyOfRange(original, from, from + size);
    }
}
