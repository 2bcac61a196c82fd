package app.gms.api;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** Stand-in for the GMS API call base: fails with a status (a) or an error (b), runs on a client (c). */
public abstract class o0_2 {
    public o0_2(int directions) {
    }

    public abstract void a(Status status);

    public abstract void b(Exception exception);

    public abstract void c(com.google.android.gms.common.api.internal.o_2<?> client) throws DeadObjectException;
}
