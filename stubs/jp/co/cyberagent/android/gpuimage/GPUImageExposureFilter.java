package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's exposure filter. */
public class GPUImageExposureFilter extends GPUImageFilter {
}
