package filters;

/** Stands in for the GPU image library's colour balance filter: amount, tint and mode. */
public class ColorBalanceFilter extends FaceModel {

    public final float amount;
    public final float tint;
    public final int mode;

    public ColorBalanceFilter(float amount, float tint, int mode) {
        this.amount = amount;
        this.tint = tint;
        this.mode = mode;
    }
}
