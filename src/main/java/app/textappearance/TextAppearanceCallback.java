/*
 * Bridges a fetched font back to one paint: on retrieval it applies the typeface to the paint
 * through the owning TextAppearance, then forwards the result to the caller's callback. Failures
 * are forwarded unchanged and leave the paint's fallback typeface in place.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import callback.FontCallback;

public class TextAppearanceCallback extends FontCallback {
    public final TextAppearance parent;
    public final TextPaint paint;
    public final FontCallback callback;

    public TextAppearanceCallback(TextAppearance parent, TextPaint paint, FontCallback callback) {
        super(2);
        this.parent = parent;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        parent.applyFontToPaint(paint, typeface);
        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
