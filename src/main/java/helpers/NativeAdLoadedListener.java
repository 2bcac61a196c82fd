package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.ShareActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad on the share screen and takes its spinner away.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ShareActivity activity;

    public NativeAdLoadedListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is kept on the activity for the share screen to show. A failed load goes to
        // ShareAdListener, which hides the same spinner.
        activity.nativeAd = nativeAd;
        activity.progressLayout.setVisibility(View.GONE);
    }
}
