package n4;

/** Stand-in for a Mobile Ads loader task: runs the wrapped task (a). */
public class cg0 implements Runnable {
    public final Runnable a;

    public cg0(Runnable task) {
        this.a = task;
    }

    @Override
    public void run() {
        a.run();
    }
}
