/*
 * Seek bar handler that, only for user drags while the activity's isActive flag is set, colors
 * tabtxt black with its alpha taken from the progress.
 */
package textstyle;

import android.graphics.Color;
import android.widget.SeekBar;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

public class TextColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public TextColorSeekListener(Act_TextEffect textUI) {
        this.activity = textUI;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.isActive) {
            // progress is used as the alpha of a black text color, never fully transparent
            int alpha = progress == 0 ? 1 : progress;
            // Color.argb takes alpha in 0 to 255, e.g. progress 128 gives 0x80000000, a
            // half-transparent black.
            activity.tabtxt.setTextColor(Color.argb(alpha, 0, 0, 0));
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
