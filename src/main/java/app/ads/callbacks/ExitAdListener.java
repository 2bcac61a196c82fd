/*
 * Ad listener for the exit screen that hides the activity's progress layout when an ad fails to
 * load, so the loading indicator does not stay visible.
 */
package app.ads.callbacks;

import android.view.View;

import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ExitAdListener extends AdListener {
    public final ExitActivity activity;

    public ExitAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
