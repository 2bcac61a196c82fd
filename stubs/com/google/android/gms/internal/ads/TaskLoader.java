package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the Mobile Ads loader: hands a task to its remote service or runs it here. */
public class TaskLoader {
    public Service service;

    public static void runHere(Runnable task) {
        task.run();
    }

    public interface Service {
        boolean runRemotely(IObjectWrapper task) throws RemoteException;
    }
}
