/*
 * Seek bar handler that sets tabtxt's text size to the raw progress value on every change, whether
 * or not the user made it.
 */
package textstyle;

import android.widget.SeekBar;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public TextSizeSeekListener(Act_TextEffect textUI) {
        this.activity = textUI;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float overload of setTextSize reads the value as scaled pixels, so progress 24 gives
        // 24sp.
        activity.tabtxt.setTextSize((float)progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
