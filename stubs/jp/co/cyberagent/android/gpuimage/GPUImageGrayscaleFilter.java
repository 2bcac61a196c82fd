package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's grayscale filter. */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
