package filters;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stands in for a GPU image library filter made with an amount, a tint and a mode (no library
 * class has that constructor, so which one it is, is not known).
 */
public class ColorBalanceFilter extends GPUImageFilter {

    public final float amount;
    public final float tint;
    public final int mode;

    public ColorBalanceFilter(float amount, float tint, int mode) {
        this.amount = amount;
        this.tint = tint;
        this.mode = mode;
    }
}
