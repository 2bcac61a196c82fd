package u8;

import android.content.Context;
import android.graphics.Bitmap;

import filters.FaceModel;

/** Stands in for the GPU image library's pipeline that renders a bitmap through a filter. */
public class WhitenPipeline {

    public FaceModel faceModel;
    public final ImageProcessor processor = new ImageProcessor();
    public Bitmap sourceBitmap;

    public WhitenPipeline(Context context) {
    }

    /** Renders bitmap with the processor's filter; the result is a new mutable bitmap. */
    public Bitmap process(Bitmap bitmap) {
        processor.setImage(bitmap, false);
        return processor.render();
    }
}
