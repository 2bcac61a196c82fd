/*
 * Drives the beauty activity's flow around an IronSource interstitial. Closing the ad opens the
 * eye-editing activity for a result, passing the current image path under the activity's key. A
 * failed load only sets the activity's showEyeDialog flag for it to act on.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.beltavex.name.accessories.accessories.Act_Beauty;
import com.beltavex.name.accessories.accessories.Act_Beauty_Eye;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialAdListener implements InterstitialListener {
    public final Act_Beauty beauty;

    public InterstitialAdListener(Act_Beauty act_Beauty) {
        beauty = act_Beauty;
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        beauty.showEyeDialog = true;

    }

    @Override
    public void onInterstitialAdOpened() {
        Log.e("print", "ad open: ");
    }


    @Override
    public void onInterstitialAdClosed() {
        Intent eye = new Intent(beauty, Act_Beauty_Eye.class);
        eye.putExtra(beauty.imagePathKey, beauty.imagePath);
        // The result returns to the beauty activity under its eyeRequest code.
        beauty.startActivityForResult(eye, beauty.eyeRequest);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
