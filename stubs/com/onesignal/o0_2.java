package com.onesignal;

import org.json.JSONObject;

/** Stand-in for a OneSignal state; a() is its JSON form. */
public interface o0_2 {
    JSONObject a();
}
