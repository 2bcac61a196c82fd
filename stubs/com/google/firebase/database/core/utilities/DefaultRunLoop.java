package com.google.firebase.database.core.utilities;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's run loop: its executor runs tasks on the main looper. */
public class DefaultRunLoop {
    public final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    };
}
