package filters;

import android.graphics.PointF;

/** Stands in for the GPU image library's vignette: centre, RGB colour, start and end distance. */
public class VignetteEffectFilter extends FaceModel {

    public final PointF center;
    public final float[] color;
    public final float start;
    public final float end;

    public VignetteEffectFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }
}
