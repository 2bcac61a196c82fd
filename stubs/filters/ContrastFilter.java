package filters;

/** Stands in for the GPU image library's contrast filter. */
public class ContrastFilter extends FaceModel {
}
