package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's emboss filter. */
public class GPUImageEmbossFilter extends GPUImageFilter {
}
