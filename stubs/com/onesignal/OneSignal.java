package com.onesignal;

/** Stand-in for OneSignal's entry point; AppEntryAction is how the app was entered. */
public class OneSignal {
    public enum AppEntryAction {
        NOTIFICATION_CLICK, APP_OPEN, APP_CLOSE
    }
}
