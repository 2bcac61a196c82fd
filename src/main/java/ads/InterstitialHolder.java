package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial the crop screen loaded, null while none is ready.
 */
public class InterstitialHolder {
    /**
     * Static, so it outlives the screen that loaded it.
     */
    public static InterstitialAd interstitialAd;
}
