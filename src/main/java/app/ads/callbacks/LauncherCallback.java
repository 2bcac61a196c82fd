package app.ads.callbacks;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import launcher.LauncherListener;

/**
 * Holds the launcher activity for callbacks such as OptionStarter that reach it through this
 * object.
 */
public class LauncherCallback implements LauncherListener {

    public final LauncherActivity activity;

    public LauncherCallback(LauncherActivity activity) {
        this.activity = activity;
    }

}
