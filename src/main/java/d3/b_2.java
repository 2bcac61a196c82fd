/*
 * Glide Resource wrapper around an a_2 that forwards size and recycling to whichever inner
 * resource is set.
 */
package d3;

import com.bumptech.glide.load.engine.Resource;

public class b_2 implements Resource<a_2> {
    public final a_2 data;

    public b_2(a_2 result) {
        this.data = result;
    }

    @Override
    public a_2 get() {
        return data;
    }

    @Override
    public int getSize() {
        // Relies on a_2 holding exactly one non-null resource, so the GIF branch is taken only
        // when the bitmap is absent.
        return data.bitmapResource != null ? data.bitmapResource.getSize() : data.gifResource.getSize();
    }

    /**
     * Calls recycle on whichever resource is set.
     */
    @Override
    public void recycle() {
        if (data.bitmapResource != null) {
            data.bitmapResource.recycle();
        }
        if (data.gifResource != null) {
            data.gifResource.recycle();
        }
    }
}
