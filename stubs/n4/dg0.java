package n4;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the Mobile Ads loader: hands a task to its remote service (i) or runs it here (j). */
public class dg0 {
    public Service i;

    public static void j(Runnable task) {
        task.run();
    }

    public interface Service {
        boolean r(IObjectWrapper task) throws RemoteException;
    }
}
