package filters;

/** Stands in for the GPU image library's white balance filter: red, green and blue gains. */
public class WhiteBalanceFilter extends FaceModel {

    public final float red;
    public final float green;
    public final float blue;

    public WhiteBalanceFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
