package com.google.android.gms.common.api;

/** Stand-in for GMS Api: one API a client can use, with its options type and client type. */
public final class a_2<O extends a_2.d_2> {
    /** The options an API is used with. */
    public interface d_2 {
    }

    /** A client of an API. */
    public interface b_2 {
    }
}
