package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in InterstitialHolder; a failed load leaves none there.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialHolder.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load also drops any earlier ad still held, so nothing stale is shown.
        InterstitialHolder.interstitialAd = null;
    }
}
