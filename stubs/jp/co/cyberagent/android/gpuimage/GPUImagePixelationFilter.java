package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's pixelation filter. */
public class GPUImagePixelationFilter extends GPUImageFilter {
}
