package app.imageeffect;

import android.os.Environment;

/**
 * Where the editing screens keep their temporary files. The folder path ends with a separator.
 */
public class TempFilePaths {
    public static String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beuty Plus/temp/";
}
