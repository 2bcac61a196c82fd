package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's saturation filter. */
public class GPUImageSaturationFilter extends GPUImageFilter {
}
