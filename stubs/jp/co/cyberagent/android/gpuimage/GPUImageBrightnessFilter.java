package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's brightness filter. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
}
