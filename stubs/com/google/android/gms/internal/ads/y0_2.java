package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** Stand-in for a Mobile Ads HTML view: its web view (a). */
public class y0_2 {
    public WebView a;
}
