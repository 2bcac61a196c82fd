package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's colour invert filter. */
public class GPUImageColorInvertFilter extends GPUImageFilter {
}
