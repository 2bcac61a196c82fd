package app.imageeffect;

import common.AppPaths;

/**
 * Helpers shared by the editing screens.
 */
public class SessionUtils {
    /** Lets go of the pictures the editing session shares between its screens. */
    public static void release() {
        // Only the references are dropped, not recycled; the bitmaps go once no screen holds them.
        AppPaths.croppedBitmap = null;
        AppPaths.bitmap = null;
    }

    public static class MathUtils {
        /**
         * Steps from origin by factor times the offset of from against to: from 10, to 4, factor 2
         * and origin 10 give 22.
         */
        public static float extrapolate(float from, float to, float factor, float origin) {
            return (from - to) * factor + origin;
        }
    }
}
