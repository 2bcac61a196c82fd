/*
 * Handles IronSource banner events for the creation screen. Only a failed load has an effect: it
 * hides the activity's adContainer and empties the layout given at construction. Every other
 * callback is left empty.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.beltavex.name.accessories.accessories.MyCreationActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class CreationBannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {
    public final MyCreationActivity activity;
    public final FrameLayout container;


    public CreationBannerListener(MyCreationActivity myCreationActivity, FrameLayout ironSourceBannerLayout) {
        activity = myCreationActivity;
        container = ironSourceBannerLayout;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // The visibility change runs on whichever thread delivers the callback. Only the view
        // removal is posted through runOnUiThread.
        activity.adContainer.setVisibility(View.GONE);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the container given at construction, which is held apart from adContainer.
                container.removeAllViews();
            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
