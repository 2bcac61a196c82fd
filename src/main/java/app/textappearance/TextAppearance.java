/*
 * Reads a text appearance style into fields once, then resolves a typeface and applies it to a
 * TextPaint together with size, letter spacing, color and shadow. The font comes from one of three
 * tiers: a font resource by id, a typeface created from the family name, or a built-in family
 * chosen by a numeric code. Each tier is combined with the text style. The fields font and
 * fontResolved are shared state, and once fontResolved is set later calls reuse the cached font.
 * applyToPaint is the entry point; applyFontAsync paints a fallback typeface at once and repaints
 * when TextAppearanceCallback receives the fetched one.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import callback.FontCallback;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import res.TextAppearanceStyleables;

public class TextAppearance {
    public final ColorStateList shadowColor;
    public ColorStateList textColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    /**
     * Built-in family code read from index 1 with a default of 1; ensureTypeface maps 1, 2 and 3
     * to sans, serif and monospace, and anything else to the default typeface.
     */
    public final int typeface;
    /**
     * Style bits read from index 2 with a default of 0; they are combined with every resolved
     * typeface, and applyFontToPaint fakes any bold or italic the typeface lacks.
     */
    public final int textStyle;
    /**
     * Resource id of the font family, or 0 when the attribute holds no resource; with 0, fetchFont
     * answers synchronously.
     */
    public final int fontId;

    /**
     * Current typeface; before fontResolved becomes true it may hold only a fallback.
     */
    public Typeface font;
    /**
     * Set once resolution has ended, whether it succeeded or failed; after that getFont returns
     * font without trying again.
     */
    public boolean fontResolved = false;
    public final String fontFamilyName;

    public TextAppearance(Context context, int appearanceStyleId) {
        TypedArray a = context.obtainStyledAttributes(appearanceStyleId, TextAppearanceStyleables.textAppearance);
        this.textSize = a.getDimension(0, 0.0F);
        textColor = TextAppearanceResources.resolveColorStateList(context, a, 3);
        TextAppearanceResources.resolveColorStateList(context, a, 4);
        TextAppearanceResources.resolveColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        typeface = a.getInt(1, 1);
        // Index 12 wins over index 10 for the font family when both are set; the resource id and
        // the family name are both read from the chosen index.
        int fontFamilyId = a.hasValue(12) ? 12
                : 10;
        fontId = a.getResourceId(fontFamilyId, 0);
        fontFamilyName = a.getString(fontFamilyId);

        a.getBoolean(14, false);
        shadowColor = TextAppearanceResources.resolveColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        // The first array is recycled before the second is obtained and must not be read after
        // this point.
        a.recycle();
        // Letter spacing comes from a separate attribute set; hasLetterSpacing records whether the
        // style sets it at all, and applyFontToPaint leaves the paint's spacing untouched
        // otherwise.
        a = context.obtainStyledAttributes(appearanceStyleId, TextAppearanceStyleables.letterSpacingAttrs);
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0.0f);
        a.recycle();
    }

    /**
     * Fills font only while it is still null, first from the family name and then from the
     * built-in family code, so an already resolved font is never replaced.
     */
    public final void ensureTypeface() {
        if (font == null) {
            if (this.fontFamilyName != null) {
                this.font = Typeface.create(this.fontFamilyName, textStyle);
            }
        }
        if (font == null) {
            switch (typeface) {
                case 1: // sans
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2: // serif
                    this.font = Typeface.SERIF;
                    break;
                case 3: // monospace
                    this.font = Typeface.MONOSPACE;
                    break;
                case 0:
                default:
                    this.font = Typeface.DEFAULT;
                    break;
            }
            // Example: typeface 2 with textStyle 1 yields a bold serif typeface.
            this.font = Typeface.create(this.font, textStyle);
        }
    }

    /**
     * Resolves the font once. A context that is not restricted tries the font resource first: a
     * missing resource or an unsupported operation is ignored silently, and other errors are
     * logged. ensureTypeface then supplies a fallback if font is still null. fontResolved is set
     * afterwards, so even a fallback result is cached.
     */
    public Typeface getFont(Context context) {
        if (fontResolved) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                font = ResourcesCompat.getFont(context, fontId);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        ensureTypeface();
        fontResolved = true;

        return font;
    }

    /**
     * Delivers a typeface to callback, synchronously when it is already known and otherwise
     * through an asynchronous font request. A cached font resource is loaded at once through
     * getFont; without one, only the fallback is prepared. With fontId 0 or an already resolved
     * font, callback receives the current font with fontResolvedSynchronously set to true.
     */
    public void fetchFont(final Context context, final FontCallback callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        final int fontResourceId = this.fontId;
        if (fontResourceId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.onFontRetrieved(font, true /* fontResolvedSynchronously */);
            return;
        }
        try {
            // The wrapper marks resolution finished before forwarding either outcome, and it
            // stores the retrieved typeface combined with textStyle so later getFont calls return
            // it.
            final ResourcesCompat.FontCallback newCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(@androidx.annotation.NonNull Typeface font) {
                    TextAppearance.this.font = Typeface.create(font, textStyle);
                    fontResolved = true;
                    callback.onFontRetrieved(TextAppearance.this.font, false /* fontResolvedSynchronously */);
                }
            };
            // A restricted context is reported as a security failure through the same wrapper, so
            // fontResolved still becomes true.
            if (context.isRestricted()) {
                newCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                ResourcesCompat.getFont(context, fontResourceId, newCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // Lookup failures that reach this point go straight to callback, with fontResolved set
            // so later calls do not retry.
            fontResolved = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Returns true only when fontId is set, the context is not restricted and the typeface is
     * already in the TypefaceCompat cache; this decides whether the font can be applied
     * synchronously.
     */
    public final boolean hasFontResource(Context context) {
        if (this.fontId != 0) {
            int id = this.fontId;
            Typeface typeface = context.isRestricted() ? null : TypefaceCompat.findFromCache(context.getResources(), id, Typeface.NORMAL);
            return typeface != null;
        }
        return false;
    }

    /**
     * Applies the font settings first, then the text color for the paint's drawable state, using
     * the list's default color when the state has no match and black when no color list is set.
     */
    public void applyToPaint(Context context, TextPaint tp, FontCallback callback) {
        applyFontAsync(context, tp, callback);
        tp.setColor(textColor != null
                ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
                : Color.BLACK);
        // The shadow color is 0 when shadowColor is unset.
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                        : 0);
    }

    /**
     * With a cached font resource, the final typeface is applied at once. Otherwise the fallback
     * is painted immediately and fetchFont repaints through TextAppearanceCallback, which can
     * happen within this same call when the font is already resolved.
     */
    public void applyFontAsync(Context context, TextPaint tp, FontCallback callback) {
        if (hasFontResource(context)) {
            applyFontToPaint(tp, getFont(context));
        } else {
            ensureTypeface();
            applyFontToPaint(tp, font);
            fetchFont(context, new TextAppearanceCallback(this, tp, callback));
        }
    }

    public void applyFontToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);

        final int fakeStyle = typeface.getStyle();
        // need holds the requested style bits that the typeface does not provide itself; for
        // example, textStyle 3 (bold italic) on a typeface with style 1 gives need 2, so only the
        // -0.25 skew is applied and fake bold stays off.
        final int need = textStyle & ~fakeStyle;

        textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);

        // Size is set on every call, including repaints from the asynchronous callback.
        textPaint.setTextSize(this.textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
