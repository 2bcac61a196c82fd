package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads ad loader: its request whose listener takes the error. */
public class InternalAdLoader {
    public Request request;

    public static class Request {
        public Listener listener;
    }

    public interface Listener {
        void onAdFailed(AdErrorParcel error);
    }
}
