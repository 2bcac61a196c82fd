package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's subscription state; toJSONObject() is its JSON form. */
public interface OSSubscriptionState {
    JSONObject toJSONObject();
}
