package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.WhittenFaceActivity;

/**
 * Whiten: the whitened render goes under the editable layer, keeping the strokes made so far.
 */
public class ApplyClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public ApplyClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Marks the edit as changed, so Done saves a flattened image and returns 500.
        activity.touched = true;
        activity.mIsZoomEnable = false;
        activity.mApplyMode(1, 1);
    }
}
