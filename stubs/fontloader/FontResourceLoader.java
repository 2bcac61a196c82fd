package fontloader;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

/** Stand-in for the font resource loader; hands on to androidx.core's ResourcesCompat. */
public final class FontResourceLoader {
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly, only a typeface already loaded for the id and style is returned. Otherwise
     * the font is loaded, and a given callback is told the result on the handler's thread.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, LoadCallback callback,
                                    Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return TypefaceCompat.findFromCache(context.getResources(), id, style);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }

    public abstract static class LoadCallback extends ResourcesCompat.FontCallback {
        public abstract void onFailed(int reason);

        public abstract void onLoaded(Typeface font);

        @Override
        public void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        public void dispatchFailure(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }
}
