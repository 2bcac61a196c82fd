package com.google.android.gms.common.api;

/** Stand-in for GMS Api: one API a client can use, with its options type and client type. */
public final class Api<O extends Api.ApiOptions> {
    /** The options an API is used with. */
    public interface ApiOptions {
    }

    /** A client of an API. */
    public interface AnyClient {
    }
}
