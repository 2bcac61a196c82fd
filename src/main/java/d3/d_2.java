package d3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

/**
 * The bitmap transformation is applied to a bitmap resource. A GIF transformation built from it is
 * applied to a GIF resource.
 */
public class d_2 implements Transformation<a_2> {
    public final Transformation<Bitmap> a;
    public final Transformation<GifDrawable> b;

    public d_2(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformer) {
        this.b = new GifDrawableTransformation(bitmapTransformer, bitmapPool);
        this.a = bitmapTransformer;
    }

    @Override
    public Resource<a_2> transform(Resource<a_2> resource, int cropX, int cropY) {
        Resource<Bitmap> bitmapResource = resource.get().b;
        Resource<GifDrawable> gifResource = resource.get().a;
        if (bitmapResource != null && a != null) {
            Resource<Bitmap> transformed = a.transform(bitmapResource, cropX, cropY);
            // A new wrapper is made only when the transformation returned a different resource.
            // Otherwise the input resource is returned as is.
            if (!bitmapResource.equals(transformed)) {
                return new b_2(new a_2(transformed, resource.get().a));
            }
        } else if (gifResource != null && b != null) {
            Resource<GifDrawable> transformed = b.transform(gifResource, cropX, cropY);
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
