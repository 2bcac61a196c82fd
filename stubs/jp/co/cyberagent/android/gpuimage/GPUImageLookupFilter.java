package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's colour lookup filter. */
public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
}
