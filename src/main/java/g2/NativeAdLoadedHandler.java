package g2;

import android.view.View;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad on the home screen and shows its banner area in place of the spinner.
 */
public class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final Act_Option option;

    public NativeAdLoadedHandler(Act_Option option) {
        this.option = option;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The spinner gives way to the banner area only here, when an ad arrives; the ad stays on
        // the home screen.
        option.nativeAd = nativeAd;
        option.progressLayout.setVisibility(View.GONE);
        option.bannerLayout.setVisibility(View.VISIBLE);
    }
}
