package app.imageeffect;

/**
 * Helpers shared by the editing screens.
 */
public class SessionUtils {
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
