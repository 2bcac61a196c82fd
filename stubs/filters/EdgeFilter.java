package filters;

/** Stands in for the GPU image library's edge filter: line size and RGBA line colour. */
public class EdgeFilter extends FaceModel {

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
