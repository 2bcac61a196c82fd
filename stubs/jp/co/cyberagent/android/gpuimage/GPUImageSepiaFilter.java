package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's sepia filter. */
public class GPUImageSepiaFilter extends GPUImageFilter {
}
