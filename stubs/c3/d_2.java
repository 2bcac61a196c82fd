package c3;

import android.graphics.Bitmap;

import p2.g_2;
import r2.k_2;

/**
 * Stand-in for Glide's GIF transformation: applies a bitmap transformation to the first frame and
 * returns a GIF resource with the changed frame, or the input when the frame is unchanged.
 */
public class d_2 implements g_2<b_2> {
    public final g_2<Bitmap> wrapped;
    public final s2.b_2 pool;

    public d_2(g_2<Bitmap> wrapped, s2.b_2 pool) {
        this.wrapped = wrapped;
        this.pool = pool;
    }

    @Override
    public k_2<b_2> a(k_2<b_2> resource, int width, int height) {
        b_2 drawable = resource.get();
        k_2<Bitmap> frame = new z2.c_2(drawable.c.i, pool);
        k_2<Bitmap> transformed = wrapped.a(frame, width, height);
        if (frame.equals(transformed)) {
            return resource;
        }
        b_2 result = new b_2(drawable.d.k.c, transformed.get());
        return new k_2<b_2>() {
            @Override
            public b_2 get() {
                return result;
            }

            @Override
            public int a() {
                return result.c.i.getByteCount();
            }

            @Override
            public void b() {
                pool.put(result.c.i);
            }
        };
    }

    @Override
    public String getId() {
        return wrapped.getId();
    }
}
