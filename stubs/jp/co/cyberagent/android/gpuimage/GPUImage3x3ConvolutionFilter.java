package jp.co.cyberagent.android.gpuimage;

/** Stands in for the GPU image library's 3x3 convolution filter: its kernel and uniform location. */
public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {

    public float[] kernel;
    public int kernelLocation;
}
