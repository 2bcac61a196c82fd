package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's contrast filter. */
public class GPUImageContrastFilter extends GPUImageFilter {
}
