package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stands in for the Zomato photo filters library's Filter, whose native image-processing library
 * FilterAdapter loads: per-pixel steps done in Java, in order contrast and brightness, saturation,
 * then a colour overlay whose alpha is its strength.
 */
public class Filter {

    private final int brightness;
    private final float contrast;
    private final float saturation;
    private final int overlay;

    public Filter(int brightness, float contrast, float saturation, int overlay) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.overlay = overlay;
    }

    /** Filters the mutable bitmap in place and returns it. */
    public Bitmap processFilter(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float strength = Color.alpha(overlay) / 255.0f;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            float red = tone(Color.red(pixel));
            float green = tone(Color.green(pixel));
            float blue = tone(Color.blue(pixel));
            float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
            pixels[i] = Color.argb(Color.alpha(pixel),
                    blend(grey + (red - grey) * saturation, Color.red(overlay), strength),
                    blend(grey + (green - grey) * saturation, Color.green(overlay), strength),
                    blend(grey + (blue - grey) * saturation, Color.blue(overlay), strength));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private float tone(int value) {
        return (value - 128) * contrast + 128 + brightness;
    }

    private static int blend(float value, int overlayValue, float strength) {
        return Math.max(0, Math.min(255, Math.round(value + (overlayValue - value) * strength)));
    }
}
