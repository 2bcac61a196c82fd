package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads callback of a full-screen ad being shown. */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
