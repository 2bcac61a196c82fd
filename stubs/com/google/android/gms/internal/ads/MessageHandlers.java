package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads message handlers: RESULT answers "/result". */
public final class MessageHandlers {
    public static final MessageHandlers RESULT = new MessageHandlers();
}
