package com.onesignal;

/** Stand-in for the OneSignal logger. */
public interface OSLogger {
}
