/*
 * Handles IronSource interstitial events for the option screen. When the ad closes, it opens the
 * crop activity with the chosen image path and sets one of two static flags on Act_Option,
 * depending on pickMode. A failed load sets pendingCrop instead.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.beltavex.name.accessories.accessories.CropActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class OptionAdListener implements InterstitialListener {
    public final Act_Option option;

    public OptionAdListener(Act_Option act_Option) {
        option = act_Option;
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        option.pendingCrop = true;
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.e("print", "ad open: ");
    }


    @Override
    public void onInterstitialAdClosed() {
        // Only pick modes 1 and 2 lead anywhere, and any other value closes the ad without opening
        // the crop screen. Mode 1 sets resultReady and mode 2 sets imageSelected; apart from that,
        // both build the same intent.
        if (option.pickMode == 1) {
            Act_Option.resultReady = true;
            // The intent is stored on the activity, replacing any earlier one.
            option.cropIntent = new Intent(option, CropActivity.class);
            option.cropIntent.putExtra(option.imageExtraKey, option.imagePath);
            option.startActivity(option.cropIntent);
        } else if (option.pickMode == 2) {
            Act_Option.imageSelected = true;
            option.cropIntent = new Intent(option, CropActivity.class);
            option.cropIntent.putExtra(option.imageExtraKey, option.imagePath);
            option.startActivity(option.cropIntent);

        }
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
