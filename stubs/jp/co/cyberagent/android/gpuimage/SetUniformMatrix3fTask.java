package jp.co.cyberagent.android.gpuimage;

/**
 * Stands in for the task that the GPU image library's setUniformMatrix3f queues: it hands a 3x3
 * kernel to the shader uniform at location; without a shader the filter keeps the kernel as the one
 * in use.
 */
public class SetUniformMatrix3fTask implements Runnable {

    public final GPUImage3x3ConvolutionFilter filter;
    public final int location;
    public final float[] kernel;

    public SetUniformMatrix3fTask(GPUImage3x3ConvolutionFilter filter, int location, float[] kernel) {
        this.filter = filter;
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        filter.kernel = kernel;
    }
}
