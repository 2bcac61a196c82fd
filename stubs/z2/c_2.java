package z2;

import android.graphics.Bitmap;

import r2.k_2;

/** Stand-in for Glide's BitmapResource: a bitmap that goes back to its pool when released. */
public class c_2 implements k_2<Bitmap> {
    public final Bitmap bitmap;
    public final s2.b_2 pool;

    public c_2(Bitmap bitmap, s2.b_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int a() {
        return bitmap.getByteCount();
    }

    @Override
    public void b() {
        pool.put(bitmap);
    }
}
