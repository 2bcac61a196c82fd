package com.google.android.gms.common.api;

/** Stand-in for GMS GoogleApiClient: the connection a pending result belongs to. */
public abstract class GoogleApiClient {
}
