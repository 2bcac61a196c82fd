package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

/** Stand-in for GMS BaseImplementation: holds the API call type. */
public class BaseImplementation {
    /** A GMS API call with its result type and client type. */
    public abstract static class ApiMethodImpl<R extends Result, A extends Api.AnyClient> {
    }
}
