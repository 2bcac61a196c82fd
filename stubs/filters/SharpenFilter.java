package filters;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stands in for a GPU image library filter made with an amount and a kind number (the library's
 * GPUImageSharpenFilter takes only the amount, so which filter each kind is, is not known).
 */
public class SharpenFilter extends GPUImageFilter {

    public final float amount;
    public final int kind;

    public SharpenFilter() {
        this(0.0f, 0);
    }

    public SharpenFilter(float amount, int kind) {
        this.amount = amount;
        this.kind = kind;
    }
}
