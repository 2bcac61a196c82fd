package filters;

import android.graphics.Bitmap;

/** Stands in for the GPU image library's base of filters that read a second (lookup) bitmap. */
public class BaseLookupFilter extends FaceModel {

    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
