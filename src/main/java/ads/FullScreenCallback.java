package ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the beauty editor (request 31) once the interstitial shown on the crop screen is closed
 * or cannot be shown; the ad is used up either way.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final Intent intent;
    public final Activity activity;

    public FullScreenCallback(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the editor opens, so this interstitial is never shown twice.
        InterstitialHolder.interstitialAd = null;
        activity.startActivityForResult(intent, 31);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show still opens the editor, as a dismissal would.
        onAdDismissedFullScreenContent();
    }
}
