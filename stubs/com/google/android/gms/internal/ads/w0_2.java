package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads task wrapper: runs the task of its owner. */
public class w0_2 implements Runnable {
    public final Runnable task;

    public w0_2(s2_2 owner, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
