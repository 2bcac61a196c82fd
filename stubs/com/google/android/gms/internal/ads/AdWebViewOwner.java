package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads web view owner. */
public class AdWebViewOwner {
}
