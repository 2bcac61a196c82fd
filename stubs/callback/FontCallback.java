package callback;

import android.graphics.Typeface;

/** Stand-in for Material's font callback: told the retrieved typeface or the failure reason. */
public abstract class FontCallback {
    public FontCallback(int kind) {
    }

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
