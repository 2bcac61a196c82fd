package com.google.android.gms.common.api.internal;

/** Stand-in for the GMS client connection an API call runs against. */
public class ClientConnection<O> {
}
