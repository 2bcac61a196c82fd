package d3;

import android.graphics.Bitmap;

import r2.k_2;

/**
 * Holds exactly one of a bitmap resource (b) or a GIF resource (a). The constructor rejects both
 * and neither.
 */
public class a_2 {
    public final k_2<Bitmap> b;
    public final k_2<c3.b_2> a;

    public a_2(k_2<Bitmap> bitmapResource, k_2<c3.b_2> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
        this.b = bitmapResource;
        this.a = gifResource;
    }
}
