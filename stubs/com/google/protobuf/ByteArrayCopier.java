package com.google.protobuf;

/**
 * Stand-in for protobuf's ByteString.ByteArrayCopier, which is not public there: copies size bytes
 * from offset.
 */
public interface ByteArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int size);
}
