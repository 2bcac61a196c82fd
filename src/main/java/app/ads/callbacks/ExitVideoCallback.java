package app.ads.callbacks;

import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callback for exit-screen ads; it ignores the activity it is given and leaves
 * video end to the base class.
 */
public class ExitVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public ExitVideoCallback(ExitActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
