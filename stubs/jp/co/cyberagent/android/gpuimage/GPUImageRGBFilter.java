package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's RGB filter: red, green and blue gains. */
public class GPUImageRGBFilter extends GPUImageFilter {

    public final float red;
    public final float green;
    public final float blue;

    public GPUImageRGBFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
