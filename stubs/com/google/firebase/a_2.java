package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseApp: the default app of the running application, its options (read from
 * the app's string resources) and its component container.
 */
public class a_2 {
    private static a_2 instance;

    public final Context context;
    public FirebaseOptions c;
    public ComponentContainer d;

    public a_2(Context context) {
        this.context = context;
    }

    /** The default app, made for the running application on first use. */
    public static synchronized a_2 c() {
        if (instance == null) {
            try {
                // Nothing hands the app a context before its first use, as the real app's
                // start-up provider would: ask the framework for the running application.
                instance = new a_2((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application for FirebaseApp", e);
            }
        }
        return instance;
    }

    /** Reads the options and registers the components on first use. */
    public synchronized void b() {
        if (c == null) {
            c = new FirebaseOptions(context);
            d = new ComponentContainer();
            d.components.put(q6.g_2.class, new q6.g_2(this));
        }
    }
}
