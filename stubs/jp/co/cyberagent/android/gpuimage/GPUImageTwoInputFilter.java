package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Stands in for the GPU image library's base of filters that blend in a second bitmap. */
public class GPUImageTwoInputFilter extends GPUImageFilter {

    public Bitmap bitmap;

    /**
     * Keeps even a recycled bitmap, which the library ignores.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
