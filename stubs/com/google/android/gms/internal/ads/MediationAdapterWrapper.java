package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads mediation adapter wrapper: its remote listener. */
public class MediationAdapterWrapper {
    public Listener listener;

    public interface Listener {
        void onAdFailed(RemoteAdError error) throws RemoteException;
    }
}
