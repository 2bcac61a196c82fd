package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource error: a code and a message. */
public class IronSourceError {
    /** The stand-in's only error: there is no ad to load or show. */
    public static final int NO_ADS = 509;

    public final int code;
    public final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
