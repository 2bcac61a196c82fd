package app.ads.callbacks;

import android.view.View;

import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;

/**
 * Click listener that closes the exit activity together with every activity below it in the same
 * task, through finishAffinity.
 */
public class ExitAffinityListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitAffinityListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
