/*
 * Video lifecycle callback that discards the option activity passed to it and, when a video ends,
 * only runs the superclass handler.
 */
package app.listeners;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.VideoController;

public class VideoEndListener extends VideoController.VideoLifecycleCallbacks {



    public VideoEndListener(Act_Option option) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }
}
