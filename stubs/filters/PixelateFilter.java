package filters;

/** Stands in for the GPU image library's pixelation filter. */
public class PixelateFilter extends FaceModel {
}
