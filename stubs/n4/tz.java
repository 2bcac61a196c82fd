package n4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.v_2;

/** Stand-in for the Mobile Ads mediation adapter wrapper: its remote listener (a). */
public class tz {
    public Listener a;

    public interface Listener {
        void h(v_2 error) throws RemoteException;
    }
}
