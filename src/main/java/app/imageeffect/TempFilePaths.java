package app.imageeffect;

import android.content.Context;
import android.os.Environment;

/**
 * Where the editing screens keep their temporary files. The folder path ends with a separator.
 */
public class TempFilePaths {
    /**
     * Read once, when the class loads.
     */
    public static String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beuty Plus/temp/";

    /** Pixels for a size in dp on this screen, rounded. */
    public static int dpToPx(Context context, int dp) {
        // At density 2.75, 10 dp is 27.5 px, rounded to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
