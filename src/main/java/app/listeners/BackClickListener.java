/*
 * Forwards a click on any view to the held activity's back-press handling, so the view acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.beltavex.name.accessories.accessories.MyCreationActivity;

public class BackClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public BackClickListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
