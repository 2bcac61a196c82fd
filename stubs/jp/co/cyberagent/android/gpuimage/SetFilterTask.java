package jp.co.cyberagent.android.gpuimage;

/** Stands in for the task that the GPU image library's renderer queues to set the filter it draws with. */
public class SetFilterTask implements Runnable {

    public final GPUImageRenderer renderer;
    public final GPUImageFilter filter;

    public SetFilterTask(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
