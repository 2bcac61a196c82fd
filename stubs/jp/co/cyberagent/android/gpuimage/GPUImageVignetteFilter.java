package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/** Stands in for the GPU image library's vignette: centre, RGB colour, start and end distance. */
public class GPUImageVignetteFilter extends GPUImageFilter {

    public final PointF center;
    public final float[] color;
    public final float start;
    public final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }
}
