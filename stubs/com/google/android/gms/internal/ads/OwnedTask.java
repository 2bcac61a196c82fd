package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads task wrapper: runs the task of its owner. */
public class OwnedTask implements Runnable {
    public final Runnable task;

    public OwnedTask(TaskOwner owner, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
