package res;

/**
 * Stand-in for Material's text appearance styleables, in the order TextAppearance reads them:
 * size, typeface, style, color, hint and link colors, shadow color, dx, dy and radius, family,
 * weight, then the app's font family, variation settings and all-caps.
 */
public final class TextAppearanceStyleables {
    public static final int[] textAppearance = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            androidx.appcompat.R.attr.fontFamily, androidx.appcompat.R.attr.fontVariationSettings,
            androidx.appcompat.R.attr.textAllCaps
    };

    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing};
}
