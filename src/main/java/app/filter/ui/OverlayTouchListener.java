/*
 * Touch handler that calls update on the activity's editListener, cast to
 * FilterActivity.FilterListener, on every touch event.
 */
package app.filter.ui;

import android.view.MotionEvent;
import android.view.View;

import com.beltavex.name.accessories.Filter.FilterActivity;

public class OverlayTouchListener implements View.OnTouchListener {
    public final FilterActivity activity;

    public OverlayTouchListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((FilterActivity.FilterListener) activity.editListener).update();
        // Returning false leaves the event unconsumed, so the view's other handlers still receive
        // it.
        return false;
    }
}
