package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.WhittenFaceActivity;

/**
 * Zoom: touches pan and zoom both views together instead of painting.
 */
public class ZoomClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public ZoomClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This only sets the flag. Choosing erase clears it again, so the two buttons switch the
        // mode through this one field.
        activity.mIsZoomEnable = true;
    }
}
