package helpers;

import android.view.View;

import com.beltavex.name.accessories.accessories.ShareActivity;

/**
 * The home button takes the share screen's back path, which starts home in a new task.
 */
public class HomeClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public HomeClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed so home and the back button leave the share screen the same
        // way.
        activity.onBackPressed();
    }
}
