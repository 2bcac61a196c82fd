package com.google.firebase.iid;

import android.util.SparseArray;

/** Stand-in for the messenger IPC client: its requests by id (e); c() runs after one ends. */
public abstract class c_2 {
    public final SparseArray<j7.d_2> e = new SparseArray<>();

    public abstract void c();
}
