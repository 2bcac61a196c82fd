package z4;

import java.util.List;

/** Stand-in for the measurement service: its queued tasks (p), app lookup and property storage. */
public abstract class w5_2 {
    public List<Runnable> p;

    public abstract void a();

    public abstract d4_2.Worker r();

    public abstract void u();

    public abstract e6_2 z(String appId);

    public abstract void p(b_2 conditional, e6_2 app);

    public abstract void l(b_2 conditional, e6_2 app);
}
