package textview;

import android.graphics.Typeface;
import android.widget.TextView;

import app.textappearance.TextAppearanceFontCallback;

/** Stand-in for Material's text helper state: the typeface of a text view and its pending font callback. */
public class TextViewState {
    public final TextView view;
    public Typeface typeface;
    public TextAppearanceFontCallback fontCallback;

    public TextViewState(TextView view) {
        this.view = view;
    }

    /** Shows the current typeface. */
    public void refresh() {
        view.setTypeface(typeface);
    }
}
