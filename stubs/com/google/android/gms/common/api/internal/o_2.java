package com.google.android.gms.common.api.internal;

/** Stand-in for the GMS client an API call runs against. */
public class o_2<O> {
}
