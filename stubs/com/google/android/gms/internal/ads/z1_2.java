package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads core: the app context (e), the SDK version (f) and app settings (c). */
public class z1_2 {
    public Context e;
    public String f;
    public final Settings settings = new Settings();

    public Settings c() {
        return settings;
    }

    public static class Settings {
        public final AppInfo info = new AppInfo();

        public AppInfo zzg() {
            return info;
        }
    }

    /** e: the app's settings value, null until known. */
    public static class AppInfo {
        public String e;
    }
}
