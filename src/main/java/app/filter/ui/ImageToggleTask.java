/*
 * Runnable that switches the displayed image between the original bitmap in AppPaths.bitmap and
 * the selected filter's output, and then hides the progress card.
 */
package app.filter.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.beltavex.name.accessories.Filter.FilterActivity;

import common.AppPaths;

public class ImageToggleTask implements Runnable {
    public final FilterActivity activity;

    public ImageToggleTask(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When editing is set, the original is restored and the flag is cleared; the other branch
        // leaves the flag unchanged.
        if (activity.editing) {
            activity.displayImage.setImageBitmap(AppPaths.bitmap);
            activity.editing = false;
        } else {
            // The filter gets a mutable copy, so AppPaths.bitmap is not handed to it.
            Bitmap bitmapCopy = AppPaths.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            activity.displayImage.setImageBitmap(activity.selectedFilter.processFilter(bitmapCopy));
        }
        activity.progressCard.setVisibility(View.GONE);
    }
}
