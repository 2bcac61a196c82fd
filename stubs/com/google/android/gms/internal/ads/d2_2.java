package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads value callback: a value or a failure. */
public interface d2_2 {
    void zzd(String value);

    void zze(Exception error);
}
