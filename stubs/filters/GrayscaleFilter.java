package filters;

/** Stands in for the GPU image library's grayscale filter. */
public class GrayscaleFilter extends FaceModel {
}
