package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.ShareActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the share screen's ad spinner when the native ad fails to load.
 */
public class ShareAdListener extends AdListener {
    public final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // No ad arrives on failure, so the spinner is hidden here too. A successful load hides it
        // in NativeAdLoadedListener.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
