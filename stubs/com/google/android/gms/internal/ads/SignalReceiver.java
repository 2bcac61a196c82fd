package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads signal receiver. */
public interface SignalReceiver {
    void receive(SignalValue value);
}
