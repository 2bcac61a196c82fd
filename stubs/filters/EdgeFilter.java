package filters;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stands in for a GPU image library filter made with a size and an RGBA colour, taken for an edge
 * filter; which library class it is, is not known.
 */
public class EdgeFilter extends GPUImageFilter {

    public final float lineSize;
    public final float[] color;

    public EdgeFilter() {
        this(1.0f, new float[]{0.0f, 0.0f, 0.0f, 1.0f});
    }

    public EdgeFilter(float lineSize, float[] color) {
        this.lineSize = lineSize;
        this.color = color;
    }
}
