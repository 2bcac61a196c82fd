package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's permission state; toJSONObject() is its JSON form. */
public interface OSPermissionState {
    JSONObject toJSONObject();
}
