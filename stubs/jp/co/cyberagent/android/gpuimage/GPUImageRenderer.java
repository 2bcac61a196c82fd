package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stands in for the GPU image library's renderer: holds the image and the filter it draws with.
 * Without a GL thread a queued task runs at once, and drawing yields the image unchanged.
 */
public class GPUImageRenderer {

    /** The filter in use, set by SetFilterTask. */
    public GPUImageFilter filter;
    private Bitmap image;

    public void runOnDraw(Runnable task) {
        task.run();
    }

    /** Takes the image to draw; recycle is for a GL upload and not needed here. */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = bitmap;
    }

    /** Runs the filter's draw tasks and returns a mutable ARGB_8888 copy of the image. */
    public Bitmap render() {
        if (filter != null) {
            filter.runPendingOnDraw();
        }
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
