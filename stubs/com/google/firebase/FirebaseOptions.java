package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseOptions: the database URL and project id, read from the string resources
 * firebase_database_url and project_id; null when a resource is missing.
 */
public class FirebaseOptions {
    public final String databaseUrl;
    public final String projectId;

    public FirebaseOptions(Context context) {
        databaseUrl = readString(context, "firebase_database_url");
        projectId = readString(context, "project_id");
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
