package filters;

/** Stands in for the GPU image library's saturation filter. */
public class SaturationFilter extends FaceModel {
}
