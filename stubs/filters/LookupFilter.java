package filters;

/** Stands in for the GPU image library's colour lookup filter. */
public class LookupFilter extends BaseLookupFilter {
}
