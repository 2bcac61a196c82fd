package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Mobile Ads error sent to a remote listener: wraps the ad error. */
public class RemoteAdError {
    public final AdError error;

    public RemoteAdError(AdError error) {
        this.error = error;
    }

    public static RemoteAdError from(AdError error) {
        return new RemoteAdError(error);
    }
}
