package filters;

/** Stands in for the GPU image library's exposure filter. */
public class ExposureFilter extends FaceModel {
}
