package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the Mobile Ads event listener: an event name and its parameters. */
public interface AdEventListener {
    void onEvent(String event, Map<String, ?> params);
}
