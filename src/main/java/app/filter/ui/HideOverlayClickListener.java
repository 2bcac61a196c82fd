/*
 * Click handler that calls update on the activity's editListener, cast to
 * FilterActivity.FilterListener, and then hides the sticker list layout.
 */
package app.filter.ui;

import android.view.View;

import com.beltavex.name.accessories.Filter.FilterActivity;

public class HideOverlayClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public HideOverlayClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((FilterActivity.FilterListener) activity.editListener).update();
        activity.stickerListLayout.setVisibility(View.GONE);
    }
}
