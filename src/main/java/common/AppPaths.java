package common;

import android.graphics.Bitmap;

/**
 * Paths and bitmaps handed from one screen to the next: the crop result and its file, the picture
 * the filter screen shows, and the file it saved.
 */
public class AppPaths {
    /**
     * Static, so each lives until reassigned; SessionUtils.release clears the two bitmaps.
     */
    public static Bitmap croppedBitmap;
    public static String imagePath;
    public static Bitmap bitmap;
    public static String savedImagePath;
}
