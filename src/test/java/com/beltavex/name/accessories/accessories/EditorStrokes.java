package com.beltavex.name.accessories.accessories;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Pictures and finger strokes for the brush editors' tests. */
final class EditorStrokes {
    /**
     * Only static helpers, so no instances.
     */
    private EditorStrokes() {
    }

    /** Black and white 8 px stripes, portrait, as tall as the screen is wide, so it decodes as is. */
    static Bitmap stripes() {
        int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Width is three quarters of the height: a 320 px wide screen gives 240 × 320.
        Bitmap picture = Bitmap.createBitmap(h * 3 / 4, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // A new Paint draws opaque black.
        Paint black = new Paint();
        // One 8 px black stripe every 16 px leaves 8 px white between stripes.
        for (int x = 0; x < picture.getWidth(); x += 16) {
            canvas.drawRect(x, 0, x + 8, h, black);
        }
        return picture;
    }

    static File write(Bitmap picture) throws IOException {
        // The same file name each call, so the previous picture is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The layer is cleared along the line y (a pixel border) from x0 to x1, in a band centred on
     * that line (strokes land where the finger went), and untouched 80 rows away.
     */
    static void assertClearedAlong(Bitmap layer, int x0, int x1, int y) {
        int w = layer.getWidth();
        int[] p = new int[w * layer.getHeight()];
        layer.getPixels(p, 0, w, 0, 0, w, layer.getHeight());
        for (int x = x0; x < x1; x++) {
            assertEquals(0, Color.alpha(p[y * w + x]));
            for (int d = 1; d < 80; d++) {
                // Row y-d is paired with row y+d-1, so the band is symmetric about the border
                // above row y. With d = 1 these are rows y-1 and y. Alpha may differ by up to 10.
                assertEquals(Color.alpha(p[(y - d) * w + x]), Color.alpha(p[(y + d - 1) * w + x]), 10);
            }
            // Needs y ≥ 80 and y + 80 below the layer's height, or the index falls outside the
            // array.
            assertEquals(255, Color.alpha(p[(y - 80) * w + x]));
            assertEquals(255, Color.alpha(p[(y + 80) * w + x]));
        }
    }

    /** Drags a finger over view along the picture's row y from x0 to x1 (picture pixels). */
    static void stroke(ImageView view, float x0, float x1, float y) {
        float[] from = {x0, y};
        float[] to = {x1, y};
        // Converts picture pixels to view coordinates, where touches land.
        view.getImageMatrix().mapPoints(from);
        view.getImageMatrix().mapPoints(to);
        int steps = 20;
        // Sends steps + 2 events: a down, 20 moves, then an up at x1, since i is capped at steps.
        // Event time rises by 1 ms per event.
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = from[0] + (to[0] - from[0]) * Math.min(i, steps) / steps;
            MotionEvent event = MotionEvent.obtain(0, i, action, x, from[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
