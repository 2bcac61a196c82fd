package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads start task: starts its worker thread. */
public class ThreadStartTask implements Runnable {
    public final Thread thread;

    public ThreadStartTask(Thread worker) {
        this.thread = worker;
    }

    @Override
    public void run() {
        thread.start();
    }
}
