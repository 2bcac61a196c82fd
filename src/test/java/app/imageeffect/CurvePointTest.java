/*
 * Checks CurvePoint's geometry helpers: interpolating between two points with a sideways bend,
 * interpolating around a closed polygon, and building an outline from a point list. The points
 * helper here is shared with the other imageeffect tests.
 */
package app.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurvePointTest {
    /**
     * Pairs consecutive x, y values into CurvePoints, each built with 0 as its second constructor
     * argument.
     */
    static List<CurvePoint> points(float... xy) {
        List<CurvePoint> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            list.add(new CurvePoint(new PointF(xy[i], xy[i + 1]), 0));
        }
        return list;
    }

    private static void assertPoints(List<CurvePoint> actual, float... xy) {
        assertEquals(xy.length / 2, actual.size());
        for (int i = 0; i < actual.size(); i++) {
            assertEquals("x" + i, xy[2 * i], actual.get(i).point.x, 0.001f);
            assertEquals("y" + i, xy[2 * i + 1], actual.get(i).point.y, 0.001f);
        }
    }

    @Test
    public void interpolateBendsByEdgeDirection() {
        List<CurvePoint> ends = points(0, 0, 100, 40);
        // Three points are inserted between the ends; the result starts with the same start object
        // and leaves out the end point.
        List<CurvePoint> leftward = CurvePoint.interpolate(ends.get(0), ends.get(1), 3, 10, false);
        assertSame(ends.get(0), leftward.get(0));
        // Straight-line y values would be 10, 20 and 30; with bend 10 and the flag false, each is
        // shifted by -4.
        assertPoints(leftward, 0, 0, 25, 6, 50, 16, 75, 26);
        // Setting the flag flips the shift to +4, giving 14, 24 and 34.
        assertPoints(CurvePoint.interpolate(ends.get(0), ends.get(1), 3, 10, true), 0, 0, 25, 14, 50, 24, 75, 34);
        // Reversing the edge also flips the side: the midpoint's y is 20 + 4 = 24 with the flag
        // false.
        assertPoints(CurvePoint.interpolate(ends.get(1), ends.get(0), 1, 10, false), 100, 40, 50, 24);
        List<CurvePoint> vertical = points(0, 0, 0, 40);
        // A vertical edge gets no shift, so the midpoint stays at (0, 20).
        assertPoints(CurvePoint.interpolate(vertical.get(0), vertical.get(1), 1, 10, false), 0, 0, 0, 20);
    }

    @Test
    public void polygonIncludesTheClosingEdge() {
        // With bend 0, each of the three edges adds its start and its midpoint, including the
        // closing edge from (40, 40) back to (0, 0), whose midpoint is (20, 20).
        assertPoints(CurvePoint.interpolatePolygon(points(0, 0, 0, 40, 40, 40), 1, 0, false),
                0, 0, 0, 20, 0, 40, 20, 40, 40, 40, 20, 20);
    }

    @Test
    public void outlineAddsCornersAndExtrapolatedPoints() {
        // An empty list yields null rather than an empty outline.
        assertNull(CurvePoint.buildOutline(new ArrayList<>(), 0, 0));
        List<CurvePoint> outline = CurvePoint.buildOutline(points(0, 0, 10, 10, 20, 20, 30, 0, 20, -10, 10, -10), 0, 0);
        // Six input points give seven: (0, 0), (30, 0) and (20, -10) come from the input and the
        // other four are computed.
        assertPoints(outline, 0, 0, -6, 0, 10, -50, 20, -70, 36, 0, 30, 0, 20, -10);
    }
}
