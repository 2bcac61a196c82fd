package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads video controller; only its lifecycle callbacks are used. */
public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
