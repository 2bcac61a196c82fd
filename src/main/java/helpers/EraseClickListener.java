package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.WhittenFaceActivity;

/**
 * Erase: the original goes under the editable layer, so strokes bring back unwhitened pixels.
 */
public class EraseClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public EraseClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Marks the photo as edited before the erase mode is applied.
        activity.touched = true;
        // Zoom is turned off so strokes paint instead of panning; ZoomClickListener is the only
        // shown code that turns it back on.
        activity.mIsZoomEnable = false;
        activity.mApplyMode(1, 2);
    }
}
