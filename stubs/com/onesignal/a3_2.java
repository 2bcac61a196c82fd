package com.onesignal;

/** Stand-in for OneSignal's entry points; n_2 is how the app was entered. */
public class a3_2 {
    public enum n_2 {
        NOTIFICATION_CLICK, APP_OPEN, APP_CLOSE
    }
}
