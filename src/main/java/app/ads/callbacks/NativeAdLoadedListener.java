package app.ads.callbacks;

import android.view.View;

import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad on the exit screen and shows its banner area in place of the spinner.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ExitActivity activity;

    public NativeAdLoadedListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The spinner gives way to the banner area only here, when an ad arrives.
        activity.nativeAd = nativeAd;
        activity.progressLayout.setVisibility(View.GONE);
        activity.bannerLayout.setVisibility(View.VISIBLE);
    }
}
