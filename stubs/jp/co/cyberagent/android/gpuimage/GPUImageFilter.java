package jp.co.cyberagent.android.gpuimage;

import java.util.LinkedList;

/**
 * Stands in for the GPU image library's base filter. Without a GL renderer a filter keeps its
 * parameters, and the tasks given to runOnDraw wait until the renderer draws.
 */
public class GPUImageFilter {

    private final LinkedList<Runnable> drawTasks = new LinkedList<>();

    public void runOnDraw(Runnable task) {
        synchronized (drawTasks) {
            drawTasks.add(task);
        }
    }

    /** Runs the waiting tasks, as the renderer does before it draws. */
    public void runPendingOnDraw() {
        synchronized (drawTasks) {
            while (!drawTasks.isEmpty()) {
                drawTasks.removeFirst().run();
            }
        }
    }
}
