package j7;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a messenger IPC request: its id (a) and its reply, failed by b(). */
public class d_2 {
    public final int a;
    public final TaskCompletionSource<Bundle> reply = new TaskCompletionSource<>();

    public d_2(int id) {
        this.a = id;
    }

    public void b(g_2 error) {
        reply.trySetException(error);
    }
}
