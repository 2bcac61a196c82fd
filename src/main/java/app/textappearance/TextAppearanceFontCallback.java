/*
 * Delivers a typeface to a text view holder, and uses the fallback typeface given at construction
 * when retrieval fails. Before applying, it marks the holder's pending font callback as
 * dispatched, which makes that callback ignore any later delivery. If the pending callback is this
 * instance, only its first delivery takes effect.
 */
package app.textappearance;

import android.graphics.Typeface;

import callback.FontCallback;

import textview.TextViewHolder;
import textview.TextViewState;

/* Applies a retrieved typeface to its host until the callback has been cancelled */
public final class TextAppearanceFontCallback extends FontCallback {
    public final Typeface typeface;
    public final FontHost host;
    public boolean dispatched;

    public interface FontHost {
    }

    public TextAppearanceFontCallback(FontHost host, Typeface typeface) {
        super(2);
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean b) {
        applyTypeface(typeface);
    }

    public final void applyTypeface(Typeface typeface) {
        if (dispatched) {
            return;
        }

        // host must be a TextViewHolder; any other FontHost makes this cast throw
        // ClassCastException.
        TextViewHolder textViewHolder = (TextViewHolder) this.host;
        TextViewState textView = textViewHolder.state;
        TextAppearanceFontCallback pendingTask = textView.fontCallback;
        if (pendingTask != null) {
            pendingTask.dispatched = true;
        }

        // The view refreshes only when the typeface object actually changes, so delivering the
        // same typeface again does nothing.
        boolean newTypeface = textView.typeface != typeface;
        if (newTypeface) {
            textView.typeface = typeface;
        }
        if (newTypeface) {
            textView.refresh();
        }
    }

}
