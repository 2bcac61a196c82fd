package d3;

import android.graphics.Bitmap;

import p2.g_2;
import r2.k_2;

/**
 * The bitmap transformation is applied to a bitmap resource. A GIF transformation built from it is
 * applied to a GIF resource.
 */
public class d_2 implements g_2<a_2> {
    public final g_2<Bitmap> a;
    public final g_2<c3.b_2> b;

    public d_2(s2.b_2 bitmapPool, g_2<Bitmap> bitmapTransformer) {
        this.b = new c3.d_2(bitmapTransformer, bitmapPool);
        this.a = bitmapTransformer;
    }

    @Override
    public k_2<a_2> a(k_2<a_2> resource, int cropX, int cropY) {
        k_2<Bitmap> bitmapResource = resource.get().b;
        k_2<c3.b_2> gifResource = resource.get().a;
        if (bitmapResource != null && a != null) {
            k_2<Bitmap> transformed = a.a(bitmapResource, cropX, cropY);
            // A new wrapper is made only when the transformation returned a different resource.
            // Otherwise the input resource is returned as is.
            if (!bitmapResource.equals(transformed)) {
                return new b_2(new a_2(transformed, resource.get().a));
            }
        } else if (gifResource != null && b != null) {
            k_2<c3.b_2> transformed = b.a(gifResource, cropX, cropY);
            if (!gifResource.equals(transformed)) {
                return new b_2(new a_2(resource.get().b, transformed));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        return a.getId();
    }
}
