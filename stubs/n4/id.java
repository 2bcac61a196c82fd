package n4;

import android.util.SparseArray;

/** Stand-in for the Mobile Ads player: its tracks (A), each released by g(). */
public class id {
    public final SparseArray<Track> A = new SparseArray<>();

    public interface Track {
        void g();
    }
}
