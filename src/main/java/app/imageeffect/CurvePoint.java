/*
 * Generates point lists for curved closed outlines: interpolate fills one edge with evenly spaced,
 * vertically bent points, interpolatePolygon runs it over every edge of a closed shape, and
 * buildOutline derives a new shape from an input list and bends all its edges downward. Corner
 * points in the results are the caller's own CurvePoint instances, and only the in-between points
 * are new.
 */
package app.imageeffect;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class CurvePoint {
    public PointF point;

    public CurvePoint(PointF point, int type) {
        this.point = point;
    }

    // Returns "from" followed by "steps" points on the way to "to", each shifted
    // vertically by bendPercent percent of the height difference.
    public static List<CurvePoint> interpolate(CurvePoint from, CurvePoint to, int steps, int bendPercent, boolean forceDown) {
        ArrayList arrayList = new ArrayList();
        // dx < 0 means the edge heads right, and it bends up (smaller y) unless forceDown is set.
        // Leftward or forced edges bend down, and vertical edges that are not forced stay
        // straight.
        float dx = from.point.x - to.point.x;
        float dy = from.point.y - to.point.y;
        arrayList.add(from);
        for (int index = 0; index < steps; index++) {
            PointF pointF = new PointF();
            int step = index + 1;
            // Example: (0,0) to (30,60) with steps 2 and bendPercent 10 gives dx -30 and dy -60,
            // so the points are (10,14) and (20,34). "to" itself is left for the next edge to add.
            pointF.x = from.point.x - ((dx / (steps + 1)) * step);
            float y = from.point.y - ((dy / (steps + 1)) * step);
            pointF.y = y;
            if (dx < 0.0f && !forceDown) {
                pointF.y = y - ((Math.abs(dy) / 100.0f) * bendPercent);
            } else if (dx > 0.0f || forceDown) {
                pointF.y += (Math.abs(dy) / 100.0f) * bendPercent;
            }
            arrayList.add(new CurvePoint(pointF, 43));
        }
        return arrayList;
    }

    // Interpolates every edge of the closed polygon, including the edge from the last point back to the first.
    public static List<CurvePoint> interpolatePolygon(List<CurvePoint> list, int steps, int bendPercent, boolean forceDown) {
        // n corners yield n*(steps+1) points, and an empty list throws on get(-1).
        ArrayList arrayList = new ArrayList();
        int index = 0;
        while (index < list.size() - 1) {
            int next = index + 1;
            arrayList.addAll(interpolate(list.get(index), list.get(next), steps, bendPercent, forceDown));
            index = next;
        }
        arrayList.addAll(interpolate(list.get(list.size() - 1), list.get(0), steps, bendPercent, forceDown));
        return arrayList;
    }

    // Builds a closed outline around the given points and interpolates its edges.
    public static List<CurvePoint> buildOutline(List<CurvePoint> list, int steps, int bendPercent) {
        // Non-null input needs at least five points, since subList(3, 5) below throws otherwise.
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // The extra corner lies 20% past the middle point (index size/2), on the side away from
        // the first point.
        float dx = list.get(0).point.x - list.get(list.size() / 2).point.x;
        float dy = list.get(0).point.y - list.get(list.size() / 2).point.y;
        CurvePoint curvePoint = new CurvePoint(new PointF(list.get(list.size() / 2).point.x + (float) (-dx * 0.2), list.get(list.size() / 2).point.y + (float) (-dy * 0.2)), 37);
        arrayList.add(list.get(0));
        arrayList.add(new CurvePoint(new PointF(list.get(0).point.x + (float) (dx * 0.2), list.get(0).point.y + (float) (-dy * 1.2)), 37));
        // Mirrors the back half: index runs from the last point down to size/2+1 and is paired
        // with size-index, and x is pushed out by 1.5 times the pair's horizontal gap. For 6
        // points, indexes 5 and 4 pair with 1 and 2.
        for (int index = list.size() - 1; index > list.size() / 2; index--) {
            arrayList.add(new CurvePoint(new PointF((float) ((list.get(index).point.x - list.get(list.size() - index).point.x) * 1.5) + list.get(index).point.x, SessionUtils.MathUtils.extrapolate(list.get(index).point.y, list.get(list.size() - index).point.y, 2.0f, list.get(index).point.y)), 43));
        }
        arrayList.add(curvePoint);
        arrayList.addAll(list.subList(3, 5));
        return interpolatePolygon(arrayList, steps, bendPercent, true);
    }
}
