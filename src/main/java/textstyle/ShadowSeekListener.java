/*
 * Seek bar handler that, while the user drags and the activity's shadowMode is "textshadow", sets
 * a shadow on tabtxt.
 */
package textstyle;

import android.widget.SeekBar;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public ShadowSeekListener(Act_TextEffect textUI) {
        this.activity = textUI;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division happens before the cast, so odd values round down: progress 7 gives
        // radius, dx and dy of 3.
        float offset = (float)(progress / 2);
        if (fromUser) {
            activity.resetSelection();
            // A shadow color of 0 is replaced with opaque black and stored back on the activity.
            if (activity.shadowClr == 0) {
                activity.shadowClr = 0xff000000;
            }

            if (activity.shadowMode.equals("textshadow")) {
                activity.tabtxt.setShadowLayer(offset, offset, offset, activity.shadowClr);
            }

        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
