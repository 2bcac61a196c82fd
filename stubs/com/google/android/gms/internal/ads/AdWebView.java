package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads web view: registers message handlers and reloads. */
public interface AdWebView {
    void addMessageHandler(String path, MessageHandlers handler);

    void reload();
}
