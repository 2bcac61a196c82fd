package z4;

import android.os.Bundle;

/** Stand-in for the measurement API: its checks (d, h) and the measurement core (a). */
public abstract class q4_2 {
    public Core a;

    public abstract void d();

    public abstract void h();

    /** Enabled state (b), config (g), events (A), storage (y), monitor (t) and ids (o). */
    public abstract static class Core {
        public Config g;

        public abstract boolean b();

        public abstract Events A();

        public abstract Storage y();

        public abstract Monitor t();

        public abstract Ids o();
    }

    public interface Config {
        Object q(String appId, p2_2 flag);
    }

    public interface Events {
        q_2 t0(String appId, String name, Bundle params, String origin, long time, boolean checkOrigin, boolean checkName);
    }

    public interface Storage {
        void l(b_2 conditional);
    }

    /** n: the channel for notices. */
    public static class Monitor {
        public Channel n;
    }

    public interface Channel {
        void a(String message);
    }

    public interface Ids {
        String l();
    }
}
