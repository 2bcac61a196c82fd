package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.database.FirebaseDatabaseComponent;

/**
 * Stand-in for FirebaseApp: the default app of the running application, its options (read from
 * the app's string resources) and its component container.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    public FirebaseOptions options;
    public ComponentContainer components;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app, made for the running application on first use. */
    public static synchronized FirebaseApp getInstance() {
        // The real getInstance throws here until the app is initialized.
        if (instance == null) {
            try {
                // Nothing hands the app a context before its first use, as the real app's
                // start-up provider would: ask the framework for the running application.
                instance = new FirebaseApp((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application for FirebaseApp", e);
            }
        }
        return instance;
    }

    /**
     * Called where the real app checks that it has not been deleted; an app is never deleted here.
     * Reads the options and registers the components on first use.
     */
    public synchronized void checkNotDeleted() {
        if (options == null) {
            options = new FirebaseOptions(context);
            components = new ComponentContainer();
            components.byType.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
        }
    }
}
