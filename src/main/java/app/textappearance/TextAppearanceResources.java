/*
 * Resolves colors and drawables from styled attributes, and tests the configured font scale
 * against fixed thresholds. The three resolvers differ only in their source and result type. Each
 * one returns the array's own value when the attribute is absent, and that value may be null.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.core.content.ContextCompat;

public class TextAppearanceResources {
    /**
     * Prefers loading the resource id through ContextCompat. It falls back to the
     * TypedArray's own value when the id is 0 or the loader returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static ColorStateList resolveColorStateListFromWrapper(
            @androidx.annotation.NonNull Context context,
            @androidx.annotation.NonNull TintTypedArray tintTypedArray,
            int index) {
        // The presence check and the resource id come from the wrapped TypedArray, while the
        // fallback uses the TintTypedArray's own getColorStateList.
        if (tintTypedArray.getWrappedTypeArray().hasValue(index)) {
            int id = tintTypedArray.getWrappedTypeArray().getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * Follows the same order as the color resolvers, but yields a Drawable; a nonzero id that
     * ContextCompat cannot load falls through to the array's getDrawable.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, id);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * True from 1.3 times the default text size upward; for example, a scale of 1.3 qualifies and
     * 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale >= 1.3f;
    }

    /**
     * The threshold is 2.0, so a scale of exactly 2.0 counts, and every scale that passes here
     * also passes isLargeFontScale.
     */
    public static boolean isExtraLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale >= 2.0f;
    }
}
