/*
 * Receives the result of loading the launcher's interstitial ad and moves the launcher on to the
 * option screen in either case. On failure it clears the stored ad and opens the option screen
 * after a 2000 ms delay. On success it stores the ad, attaches a full-screen callback that handles
 * show failures, starts the option screen, shows the ad and finishes the launcher.
 */
package app.ads.callbacks;

import android.content.Intent;
import android.os.Handler;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final LauncherActivity activity;

    public InterstitialLoadCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
        // A Handler built this way posts to the looper of the thread that calls onAdFailedToLoad,
        // so the delayed start runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, Act_Option.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }, 2000);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        Intent intent = new Intent(activity, Act_Option.class);
        activity.startActivity(intent);
        final InterstitialAd interstitailAd = activity.interstitialAd;
        if (interstitailAd != null) {
            interstitailAd.show(activity);
        }
        activity.finish();
    }
}
