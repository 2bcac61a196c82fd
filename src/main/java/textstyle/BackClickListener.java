/*
 * Click handler that passes any click on its view to the held activity's onBackPressed, so the
 * view acts like the system back key.
 */
package textstyle;

import android.view.View;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

public class BackClickListener implements View.OnClickListener {

    public final Act_TextEffect activity;

    public BackClickListener(Act_TextEffect textUI) {
        this.activity = textUI;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
