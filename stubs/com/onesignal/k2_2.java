package com.onesignal;

import org.json.JSONObject;

/** Stand-in for a OneSignal subscription state; b() is its JSON form. */
public interface k2_2 {
    JSONObject b();
}
