package filters;

/** Stands in for the GPU image library's colour invert filter. */
public class InvertFilter extends FaceModel {
}
