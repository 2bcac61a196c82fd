package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads core: the app context, the SDK version and app settings. */
public class AdsCore {
    public Context context;
    public String sdkVersion;
    public final Settings settings = new Settings();

    public Settings settings() {
        return settings;
    }

    public static class Settings {
        public final AppInfo info = new AppInfo();

        public AppInfo appInfo() {
            return info;
        }
    }

    /** value: the app's settings value, null until known. */
    public static class AppInfo {
        public String value;
    }
}
