package filters;

/**
 * Stands in for the GPU image library's task that hands a 3x3 kernel to the shader uniform at
 * location; without a shader the filter keeps the kernel as the one in use.
 */
public class ToneCurveSetup implements Runnable {

    public final ToneCurveFilter filter;
    public final int location;
    public final float[] kernel;

    public ToneCurveSetup(ToneCurveFilter filter, int location, float[] kernel) {
        this.filter = filter;
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        filter.kernel = kernel;
    }
}
