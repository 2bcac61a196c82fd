package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads flag list: the flags the library pieces read. */
public final class AdsFlags {
    /** On: the player's audio format is sent to its listener as an "onMetadataEvent". */
    public static final Flag<Boolean> AUDIO_METADATA_EVENTS = new Flag<>(false);
    /** Positive: a mediation show error (code 8) keeps the adapter's error as it is. */
    public static final Flag<Integer> KEEP_MEDIATION_SHOW_ERROR = new Flag<>(0);
    /** On: errors get the server response's info attached. */
    public static final Flag<Boolean> ATTACH_RESPONSE_INFO = new Flag<>(false);
    /** Positive: a mediation no fill (code 13) is reported as a plain no fill. */
    public static final Flag<Integer> MEDIATION_NO_FILL_AS_NO_FILL = new Flag<>(0);
}
