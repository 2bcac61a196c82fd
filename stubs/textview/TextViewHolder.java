package textview;

import app.textappearance.TextAppearanceFontCallback;

/** Stand-in for the host a font callback applies its typeface to: a text view state. */
public class TextViewHolder implements TextAppearanceFontCallback.FontHost {
    public final TextViewState state;

    public TextViewHolder(TextViewState state) {
        this.state = state;
    }
}
