package filters;

/** Stands in for the GPU image library's vignette filter that works with a lookup bitmap. */
public class VignetteFilter extends BaseLookupFilter {
}
