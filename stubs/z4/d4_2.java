package z4;

/** Stand-in for a measurement component: its initialized check (g) and its worker thread (r). */
public abstract class d4_2 {
    public abstract void g();

    public abstract Worker r();

    /** The measurement worker: q queues a task on it, d checks that the caller runs on it. */
    public interface Worker {
        void q(Runnable task);

        void d();
    }
}
