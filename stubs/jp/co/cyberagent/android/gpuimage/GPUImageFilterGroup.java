package jp.co.cyberagent.android.gpuimage;

import java.util.List;

/** Stands in for the GPU image library's filter group: its filters, applied in list order. */
public class GPUImageFilterGroup extends GPUImageFilter {

    public final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }
}
