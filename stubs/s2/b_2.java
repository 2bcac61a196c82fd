package s2;

import android.graphics.Bitmap;

/** Stand-in for Glide's BitmapPool: takes back bitmaps that are no longer used. */
public interface b_2 {
    void put(Bitmap bitmap);
}
