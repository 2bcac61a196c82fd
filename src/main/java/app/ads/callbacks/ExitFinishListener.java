package app.ads.callbacks;

import android.view.View;

import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;

/**
 * Click listener that finishes only the exit activity itself, so whatever activity lies beneath it
 * in the back stack comes back.
 */
public class ExitFinishListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitFinishListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
