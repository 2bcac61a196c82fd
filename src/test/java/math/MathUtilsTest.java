/*
 * Checks MathUtils distance, clamp and lerp against hand-computed values.
 */
package math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {
    @Test
    public void distanceClampAndLerp() {
        // Offsets 3 and 4 give distance 5.
        assertEquals(5f, MathUtils.distance(1, 1, 4, 5), 0);
        // Values below or above the range give its bounds.
        assertEquals(0, MathUtils.clamp(-3, 0, 10));
        assertEquals(10, MathUtils.clamp(12, 0, 10));
        assertEquals(7, MathUtils.clamp(7, 0, 10));
        assertEquals(15f, MathUtils.lerp(10, 20, 0.5f), 0);
    }
}
