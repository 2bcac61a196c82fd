package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads error sent to a remote listener: wraps the ad error. */
public class v_2 {
    public final s3.a_2 error;

    public v_2(s3.a_2 error) {
        this.error = error;
    }

    public static v_2 a(s3.a_2 error) {
        return new v_2(error);
    }
}
