package filters;

/** Stands in for the GPU image library's hue filter: the hue turn it applies. */
public class HueFilter extends FaceModel {

    public final float hue;

    public HueFilter() {
        this(90.0f);
    }

    public HueFilter(float hue) {
        this.hue = hue;
    }
}
