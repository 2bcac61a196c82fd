package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads loader task: runs the wrapped task. */
public class LoaderTask implements Runnable {
    public final Runnable task;

    public LoaderTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
