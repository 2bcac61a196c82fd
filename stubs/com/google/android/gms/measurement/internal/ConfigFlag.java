package com.google.android.gms.measurement.internal;

/** Stand-in for a measurement config flag; TEST_FLAG is the one the library pieces read. */
public final class ConfigFlag {
    public static final ConfigFlag TEST_FLAG = new ConfigFlag();
}
