package filters;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Stands in for one of the GPU image library's two-input (blend) filters, built for the vignette
 * filter types; which library class it is, is not known.
 */
public class VignetteFilter extends GPUImageTwoInputFilter {
}
