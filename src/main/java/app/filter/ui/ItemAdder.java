/*
 * Wraps a drawable resource id in a StickerItem and appends it to the given raw list.
 */
package app.filter.ui;

import java.util.ArrayList;

import app.sticker.StickerItem;

public final class ItemAdder {

    @SuppressWarnings("unchecked")
    public static void addItem(int image, ArrayList stickerIds) {
        StickerItem item = new StickerItem(image);
        stickerIds.add(item);
    }
}
