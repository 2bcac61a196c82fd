/*
 * Item click handler that puts a new StickerView for the clicked entry's image resource on the
 * main frame and records it in stickerViews. It also makes the new sticker the only one in edit
 * mode.
 */
package app.filter.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.beltavex.name.accessories.Filter.FilterActivity;

import textstyle.StickerView;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final FilterActivity activity;

    public StickerItemClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final StickerView sticker = new StickerView(activity);
        activity.selectedIndex = activity.stickerIds.get(position);
        sticker.setImageResource(activity.selectedIndex);
        sticker.setOperationListener(new StickerOperationListener(activity, sticker));
        // -1 is MATCH_PARENT for both sides, so the sticker view covers the whole frame.
        activity.mainFrame.addView(sticker, new FrameLayout.LayoutParams(-1, -1));
        activity.stickerViews.add(sticker);
        // The previous sticker leaves edit mode first; on the first click there is none.
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        activity.currentSticker = sticker;
        sticker.setInEdit(true);
    }
}
