package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener of a banner or native ad load. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
