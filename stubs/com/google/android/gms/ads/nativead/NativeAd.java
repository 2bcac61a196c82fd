package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads native ad. None is ever filled, so no instance exists. */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
