/*
 * Callbacks for one sticker's actions. Select moves edit mode to the chosen sticker, delete
 * removes the sticker given at construction from both the list and the frame, and bringToFront
 * reorders stickerViews.
 */
package app.filter.ui;

import com.beltavex.name.accessories.Filter.FilterActivity;

import textstyle.StickerView;

public class StickerOperationListener implements StickerView.OperationListener {
    public final FilterActivity activity;
    public final StickerView sticker;

    public StickerOperationListener(FilterActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void select(StickerView sticker) {
        activity.currentSticker.setInEdit(false);
        activity.currentSticker = sticker;
        sticker.setInEdit(true);
    }

    @Override
    public void delete() {
        activity.stickerViews.remove(sticker);
        activity.mainFrame.removeView(sticker);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bringToFront(StickerView sticker) {
        int currentIndex = activity.stickerViews.indexOf(sticker);
        // A sticker that is already last is left alone; otherwise it is removed and appended, so
        // [A, B, C] with A becomes [B, C, A]. Only the list order changes here.
        if (currentIndex != activity.stickerViews.size() - 1) {
            StickerView lastSticker = (StickerView) activity.stickerViews.remove(currentIndex);
            activity.stickerViews.add(activity.stickerViews.size(), lastSticker);
        }
    }
}
