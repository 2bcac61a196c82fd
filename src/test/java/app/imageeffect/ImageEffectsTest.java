/*
 * Tests ImageEffects' bitmap helpers on small solid-colour bitmaps. The helpers build paths from
 * curve points and clamp their bounds to a bitmap, blend with overlay, average the colour under a
 * rectangle, warp with a bulge, and draw three kinds of layered region. Each check paints a known
 * pattern, runs one helper and reads back single pixels or rectangles.
 */
package app.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEffectsTest {
    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The four corners go in the order top-left, top-right, bottom-right, bottom-left before
     * passing through createPath.
     */
    private static Path rectPath(float left, float top, float right, float bottom) {
        return ImageEffects.createPath(CurvePointTest.points(left, top, right, top, right, bottom, left, bottom));
    }

    @Test
    public void boundsAreClampedToTheBitmap() {
        assertNull(ImageEffects.createPathOrNull(null));
        RectF bounds = new RectF();
        // The raw path bounds keep negative and oversized coordinates; clamping happens only in
        // the bitmap-aware methods.
        ImageEffects.createPathOrNull(CurvePointTest.points(-10, -5, 50, -5, 50, 200)).computeBounds(bounds, false);
        assertEquals(new RectF(-10, -5, 50, 200), bounds);

        Bitmap bitmap = filled(100, 100, Color.WHITE);
        // Clamping (-10, -5, 50, 200) to a 100 by 100 bitmap gives (0, 0, 50, 100).
        assertEquals(new Rect(0, 0, 50, 100), ImageEffects.computeClippedBounds(rectPath(-10, -5, 50, 200), bitmap));
        // The 30-pixel square at 50 grows by the margin of 10 on every side, from 40 to 90.
        assertEquals(new Rect(40, 40, 90, 90), ImageEffects.computeExpandedBounds(rectPath(50, 50, 80, 80), bitmap, 10));

        Bitmap face = filled(210, 130, Color.WHITE);
        // The right and bottom edges stop at the bitmap's 210 by 130 size.
        assertEquals(new Rect(80, 95, 210, 130), ImageEffects.computeRegionBounds(
                CurvePointTest.points(100, 100, 200, 150), CurvePointTest.points(0, 0, 12, 16), face));
        // Null point lists yield an empty Rect rather than throwing.
        assertEquals(new Rect(), ImageEffects.computeRegionBounds(null, null, face));
    }

    @Test
    public void overlayBlendAndAverageColor() {
        int gray = Color.rgb(128, 128, 128);
        int[] pixels = {Color.argb(200, 64, 255, 128), 0};
        // Overlay with mid-gray leaves red and green as they were and moves blue from 128 to 129;
        // alpha 200 is kept.
        ImageEffects.blendOverlay(new int[]{gray, gray}, pixels);
        assertEquals(Color.argb(200, 64, 255, 129), pixels[0]);
        // A fully transparent pixel is left at 0.
        assertEquals(0, pixels[1]);

        Bitmap bitmap = filled(4, 30, Color.WHITE);
        for (int y = 10; y < 20; y++) {
            for (int x = 0; x < 4; x++) {
                bitmap.setPixel(x, y, x < 2 ? Color.rgb(100, 50, 0) : Color.rgb(0, 50, 200));
            }
        }
        // The sampled band is as tall as the rectangle and sits directly under it, rows 10 to 19,
        // where half the pixels are (100, 50, 0) and half (0, 50, 200), averaging (50, 50, 100).
        assertEquals(Color.rgb(50, 50, 100), ImageEffects.averageColorBelow(bitmap, new Rect(0, 0, 4, 10)));
        // A band of height 25 starting at row 25 passes the bottom of the 30-row bitmap, so 0 is
        // returned.
        assertEquals(0, ImageEffects.averageColorBelow(bitmap, new Rect(0, 0, 4, 25)));
        // The band from row 25 to row 35 also runs off the bottom, giving 0.
        assertEquals(0, ImageEffects.averageColorBelow(bitmap, new Rect(0, 15, 4, 25)));
    }

    @Test
    public void bulgeMagnifiesTheMiddleOfTheCircle() {
        Bitmap bitmap = filled(21, 21, Color.WHITE);
        for (int y = 9; y <= 11; y++) {
            for (int x = 9; x <= 11; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        Bitmap shown = filled(21, 21, Color.TRANSPARENT);
        // The two points lie on the centre row at x 0 and x 20.
        ImageEffects.applyBulge(new Canvas(shown), bitmap, CurvePointTest.points(0, 10, 20, 10), new Rect(0, 0, 21, 21), 125, new Paint());
        // The source bitmap itself is warped: the black 3 by 3 centre is enlarged to reach x 13
        // but not x 15, and the corner is untouched.
        assertEquals(Color.BLACK, bitmap.getPixel(13, 10));
        assertEquals(Color.WHITE, bitmap.getPixel(15, 10));
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
        // The warped bitmap is also drawn to the canvas.
        assertEquals(Color.BLACK, shown.getPixel(13, 10));
    }

    @Test
    public void layeredDrawing() {
        // brightness 100 scales the colour channels by 1.5
        Bitmap source = filled(40, 40, Color.rgb(100, 100, 100));
        Bitmap result = filled(40, 40, Color.BLACK);
        ImageEffects.drawBrightenedRegion(new Canvas(result), new Canvas(), source, rectPath(0, 0, 20, 20),
                new Rect(10, 10, 30, 30), new Paint(), new Paint(), new Paint(), 100);
        // Inside the region, 100 scaled by 1.5 is 150 in each channel.
        assertEquals(Color.rgb(150, 150, 150), result.getPixel(20, 20));
        // Pixels outside the region keep the target's black.
        assertEquals(Color.BLACK, result.getPixel(5, 5));

        // lighten keeps the brighter of the path colour and the source
        Bitmap halves = filled(200, 100, Color.BLACK);
        new Canvas(halves).drawRect(100, 0, 200, 100, paint(Color.WHITE));
        Bitmap target = filled(200, 100, Color.TRANSPARENT);
        ImageEffects.drawLightenedRegion(new Canvas(), rectPath(0, 0, 200, 100), new Rect(0, 0, 200, 100), halves, target, paint(Color.GRAY));
        // On the black half gray is brighter and is kept; on the white half, white is kept.
        assertEquals(Color.GRAY, target.getPixel(50, 50));
        assertEquals(Color.WHITE, target.getPixel(150, 50));

        // the path shows only where the bitmap is transparent, at alpha 5 per step
        Bitmap half = filled(20, 10, Color.TRANSPARENT);
        new Canvas(half).drawRect(10, 0, 20, 10, paint(Color.BLUE));
        Paint pathPaint = paint(Color.RED);
        Bitmap behind = ImageEffects.renderPathBehindBitmap(new Canvas(), half, rectPath(0, 0, 20, 10), pathPaint, new Paint(), 60);
        // The left half of the bitmap is transparent, so the red path shows there; the blue right
        // half covers the path.
        assertEquals(Color.RED, behind.getPixel(5, 5));
        assertEquals(Color.BLUE, behind.getPixel(15, 5));
        ImageEffects.renderPathBehindBitmap(new Canvas(), half, rectPath(0, 0, 20, 10), pathPaint, new Paint(), 10);
        // Step 10 gives alpha 50, which is written into the path paint itself.
        assertEquals(50, pathPaint.getAlpha());
        half.recycle();
        // A recycled bitmap makes the method return null instead of drawing.
        assertNull(ImageEffects.renderPathBehindBitmap(new Canvas(), half, rectPath(0, 0, 20, 10), pathPaint, new Paint(), 10));
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
