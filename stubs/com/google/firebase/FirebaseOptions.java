package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseOptions: the database URL (c) and project id (g), read from the string
 * resources firebase_database_url and project_id; null when a resource is missing.
 */
public class FirebaseOptions {
    public final String c;
    public final String g;

    public FirebaseOptions(Context context) {
        c = readString(context, "firebase_database_url");
        g = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
