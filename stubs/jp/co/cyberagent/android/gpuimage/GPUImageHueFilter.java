package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's hue filter: the hue turn it applies. */
public class GPUImageHueFilter extends GPUImageFilter {

    public final float hue;

    public GPUImageHueFilter() {
        this(90.0f);
    }

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }
}
