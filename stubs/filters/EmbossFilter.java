package filters;

/** Stands in for the GPU image library's emboss filter. */
public class EmbossFilter extends FaceModel {
}
