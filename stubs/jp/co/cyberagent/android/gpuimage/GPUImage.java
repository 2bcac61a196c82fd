package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Stands in for the GPU image library's GPUImage, which renders a bitmap through a filter. */
public class GPUImage {

    public GPUImageFilter filter;
    public final GPUImageRenderer renderer = new GPUImageRenderer();
    public Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    /** Renders bitmap with the renderer's filter; the result is a new mutable bitmap. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Pixels come back unfiltered, unlike the library.
        renderer.setImageBitmap(bitmap, false);
        return renderer.render();
    }
}
