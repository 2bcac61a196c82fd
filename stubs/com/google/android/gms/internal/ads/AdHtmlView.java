package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** Stand-in for a Mobile Ads HTML view: its web view. */
public class AdHtmlView {
    public WebView webView;
}
