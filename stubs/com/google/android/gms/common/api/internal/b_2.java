package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.a_2;

/** Stand-in for a GMS API call with its result type and client type. */
public abstract class b_2<R extends Result, A extends a_2.b_2> {
}
