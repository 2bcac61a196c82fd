package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the IronSource mediation SDK. No ad is ever loaded or shown: interstitial and
 * banner loads report failure to their listener on the main looper, and showing an interstitial
 * reports a show failure, since nothing was loaded.
 */
public class IronSource {
    private static InterstitialListener interstitialListener;

    public enum AD_UNIT {
        INTERSTITIAL, BANNER
    }

    /** There is no service to connect to, so there is nothing to set up. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Always fails here; IronSource calls onInterstitialAdReady when a load succeeds.
     */
    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoadFailed(
                        new IronSourceError(IronSourceError.NO_ADS, "No ads to load"));
            }
        });
    }

    public static void showInterstitial(String placement) {
        final InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShowFailed(
                        new IronSourceError(IronSourceError.NO_ADS, "No ads to show"));
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                banner.listener.onBannerAdLoadFailed(
                        new IronSourceError(IronSourceError.NO_ADS, "No ads to load"));
            }
        });
    }
}
