/*
 * Static helpers for the distance between two points, clamping an int into a range, and linear
 * interpolation between floats.
 */
package math;

public class MathUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float)Math.hypot(x, y);
    }

    public static int clamp(int number, int min, int max) {
        return number < min ? min : (number > max ? max : number);
    }

    /**
     * With t = 0 this yields from and with t = 1 it yields to, e.g. lerp(2, 6, 0.25) = 0.25*6 +
     * 0.75*2 = 3.
     */
    public static float lerp(float from, float to, float t) {
        return t * to + (1.0F - t) * from;
    }
}
