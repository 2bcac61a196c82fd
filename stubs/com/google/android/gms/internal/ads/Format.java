package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads media format: container mime type, sample mime type and codecs. */
public class Format {
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
}
