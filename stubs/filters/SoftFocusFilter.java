package filters;

/** Stands in for the GPU image library's soft focus filter that works with a lookup bitmap. */
public class SoftFocusFilter extends BaseLookupFilter {
}
