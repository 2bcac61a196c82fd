/*
 * Glide transformation for a_2 that applies one bitmap transformation to whichever resource is
 * present. A bitmap gets it directly, and a GIF gets it through a GifDrawableTransformation built
 * from the same transformation and bitmap pool.
 */
package d3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

public class d_2 implements Transformation<a_2> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<GifDrawable> gifDataTransformation;

    public d_2(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformer) {
        this.gifDataTransformation = new GifDrawableTransformation(bitmapTransformer, bitmapPool);
        this.bitmapTransformation = bitmapTransformer;
    }

    @Override
    public Resource<a_2> transform(Resource<a_2> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().bitmapResource;
        Resource<GifDrawable> gifResource = resource.get().gifResource;
        // Only one branch runs. Because a_2 holds one resource, a bitmap without a bitmap
        // transformation falls to the GIF test, finds it null and returns the input.
        if (bitmapResource != null && bitmapTransformation != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
            // In either branch, when the transformation hands back the same resource, the original
            // wrapper is returned instead of a new one.
            if (!bitmapResource.equals(transformed)) {
                return new b_2(new a_2(transformed, resource.get().gifResource));
            }
        } else if (gifResource != null && gifDataTransformation != null) {
            Resource<GifDrawable> transformed = gifDataTransformation.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformed)) {
                return new b_2(new a_2(resource.get().bitmapResource, transformed));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes from the bitmap transformation alone.
        return bitmapTransformation.getId();
    }
}
