package filters;

/** Stands in for the GPU image library's blur filter that works with a lookup bitmap. */
public class BlurFilter extends BaseLookupFilter {
}
