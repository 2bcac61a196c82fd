/*
 * Selection handler for an AdapterView that sets the typeface of the activity's tabtxt view from a
 * fixed table of eighteen font assets, chosen by the selected position. Positions outside 0 to 17
 * leave the current font unchanged, and losing the selection does nothing.
 */
package textstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

public class FontSelectListener implements AdapterView.OnItemSelectedListener {
    public final Act_TextEffect activity;

    public FontSelectListener(Act_TextEffect textUI) {
        this.activity = textUI;
    }

    /**
     * Position n maps to font/f(n+1), e.g. position 4 loads font/f5.ttf. The extension is written
     * as .TTF for some files and .ttf for others, and each path must match its asset name exactly,
     * because asset names in the package are case-sensitive.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // A new Typeface is created from assets on each selection. Typeface.createFromAsset throws
        // a RuntimeException when the named asset is absent.
        if (position == 0) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f1.TTF"));
        }else if (position == 1) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f2.TTF"));
        }else if (position == 2) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f3.ttf"));
        }else if (position == 3) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f4.ttf"));
        }else if (position == 4) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f5.ttf"));
        }else if (position == 5) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f6.TTF"));
        }else if (position == 6) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f7.TTF"));
        }else if (position == 7) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f8.TTF"));
        }else if (position == 8) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f9.TTF"));
        }else if (position == 9) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f10.TTF"));
        }else if (position == 10) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f11.ttf"));
        }else if (position == 11) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f12.TTF"));
        }else if (position == 12) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f13.ttf"));
        }else if (position == 13) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f14.TTF"));
        }else if (position == 14) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f15.TTF"));
        }else if (position == 15) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f16.ttf"));
        }else if (position == 16) {
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f17.TTF"));
        }else if (position == 17) {
            // 17 is the last mapped position; a higher index falls through every branch with no
            // change.
            activity.tabtxt.setTypeface(Typeface.createFromAsset(activity.getAssets() ,"font/f18.TTF"));
        }
    }

    /**
     * Keeps whichever typeface was applied last.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
