package filters;

/** Stands in for the GPU image library's 3x3 convolution filter: its kernel and uniform location. */
public class ToneCurveFilter extends FaceModel {

    public float[] kernel;
    public int kernelLocation;
}
