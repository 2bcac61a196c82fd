package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads load error. The stand-in only reports "no fill" (code 3). */
public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
