package com.google.ads.mediation.customevent;

/** Stand-in for the Mobile Ads custom event adapter. */
public class CustomEventAdapter {
}
