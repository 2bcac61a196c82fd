package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads app settings reader. */
public class AppSettingsReader {
}
