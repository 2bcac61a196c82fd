package app.sticker;

/**
 * One entry of the filter list: the drawable its thumbnail is made from.
 */
public class StickerItem {
    /**
     * Holds a resource id only; no bitmap is kept per item.
     */
    public final int imageResId;

    public StickerItem(int imageResId) {
        this.imageResId = imageResId;
    }
}
