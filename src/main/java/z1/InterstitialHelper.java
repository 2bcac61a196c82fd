/*
 * Keeps at most one interstitial in a static field shared by every screen. register clears it and,
 * when the launcher's settings turn ads on, starts a load whose callback fills it;
 * startWithInterstitial takes the ad out, shows it, and opens the intent from the dismiss or
 * failure callback.
 */
package z1;

import android.app.Activity;
import android.content.Intent;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Opens a screen behind an interstitial: the screen in front loads one when it resumes, and a
 * later start shows it first and opens the screen when it closes. Without a loaded ad the screen
 * opens at once.
 */
public class InterstitialHelper {
    public static InterstitialAd interstitialAd;

    public static void register(Activity activity) {
        // Cleared first, so until this load completes a start opens its screen directly; a failed
        // load leaves it null too.
        interstitialAd = null;
        if (LauncherActivity.settings.isFullAdsSTATUS() && LauncherActivity.settings.isIntrestialSTATUS()) {
            InterstitialAd.load(activity, LauncherActivity.settings.getAdInter(), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    public static void startWithInterstitial(final Activity activity, final Intent intent) {
        InterstitialAd ad = interstitialAd;
        // Taking the ad out before showing means each loaded ad is shown once; a second start
        // opens its screen directly until register loads another.
        interstitialAd = null;
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        // Both callbacks open the same intent, so the screen opens whether the ad is closed or
        // cannot be shown.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.startActivity(intent);
            }
        });
        ad.show(activity);
    }
}
