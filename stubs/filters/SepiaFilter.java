package filters;

/** Stands in for the GPU image library's sepia filter. */
public class SepiaFilter extends FaceModel {
}
