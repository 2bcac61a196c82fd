package n4;

/** Stand-in for the Mobile Ads start task: starts its worker thread (a). */
public class cx1 implements Runnable {
    public final Thread a;

    public cx1(Thread worker) {
        this.a = worker;
    }

    @Override
    public void run() {
        a.start();
    }
}
