package filters;

/** Stands in for the GPU image library's brightness filter. */
public class BrightnessFilter extends FaceModel {
}
