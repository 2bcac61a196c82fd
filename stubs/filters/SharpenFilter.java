package filters;

/** Stands in for the GPU image library's sharpen filter: its amount and the kind number it is made with. */
public class SharpenFilter extends FaceModel {

    public final float amount;
    public final int kind;

    public SharpenFilter() {
        this(0.0f, 0);
    }

    public SharpenFilter(float amount, int kind) {
        this.amount = amount;
        this.kind = kind;
    }
}
