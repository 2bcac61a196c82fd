/*
 * Static helpers for local retouching effects on a bitmap within a region described by CurvePoint
 * lists, plus fixed palettes of packed color ints. createPath and createPathOrNull turn ordered
 * points into a closed polygon. The bounds helpers turn a path or point list into an int Rect
 * clamped to the bitmap, and the drawing methods take that Path and Rect to brighten, lighten,
 * overlay-blend, bulge or sample colors. Callers pass in their own Canvas and Paint objects.
 * Several methods leave lasting changes on them, such as color and mask filters, alpha,
 * anti-aliasing or a canvas bound to a new bitmap, and applyBulge writes its result back into the
 * given bitmap.
 */
package app.imageeffect;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public class ImageEffects {
    /**
     * Each entry is a packed ARGB int in the same format Color.parseColor returns, which is why a
     * parsed color can sit in extendedColors beside the literals.
     */
    public static int[] skinColors = {-3082, -274484, -1261154, -2177866, -3103333, -1988751, -1144447, -2384766, -6791885, -4491697, -8169654, -10211050, -10535896, -12838650, -1988737};
    public static int[] redColors = {-251761, -1142822, -6553596, -65536, -2543280, -1624490, -4177570, -1352083, -1082488, -2924936, -2526840, -1930340, -6083036};
    public static int[] accentColors = {-16736513, -16726273, -8804330, -4349163, -1340927, -10937663, -3815995, -15066598, -8570600, -13421815};
    public static int[] extendedColors = {-3800785, -51814, -2866599, -492098, -1016670, -2414307, -5308404, -10018014, -1424566, -3043354, -1703893, -7466410, -5240204, -5027445, -5483914, -4246940, -1071694, -2079108, -11204045, -14946595, -44719, -174040, -1409187, -2653841, -2714742, -12310990, -14848, -8841899, -4496545, -4818593, -7077376, -5826257, -2226104, -2024616, -15015915, -5546921, -5552813, -1893255, -2279839, -6539208, -9754313, -500667, -16164064, Color.parseColor("#723890"), -5131086};

    /**
     * Builds the effect in a temporary bitmap the size of rect. The blurred path goes in first,
     * then the rect area of bitmap, color-scaled by bitmapPaint. The result is drawn onto canvas
     * at rect's top-left corner. How the two layers combine depends on bitmapPaint's transfer
     * mode, which is set by the caller.
     */
    public static void drawBrightenedRegion(Canvas canvas, Canvas offscreenCanvas, Bitmap bitmap, Path path, Rect rect, Paint pathPaint, Paint bitmapPaint, Paint resultPaint, int brightness) {
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        offscreenCanvas.setBitmap(createBitmap);
        // Brightness maps linearly to a channel factor: 40 gives 1.2, 0 gives 1.0 (no change),
        // -100 gives 0.5.
        float f = 1.0f + (((float) brightness) / 200.0f);
        // Scales red, green and blue by f and keeps alpha
        bitmapPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
        Rect destRect = new Rect(0, 0, rect.width(), rect.height());
        // A 5-pixel normal blur softens the edge of the path so the brightened area fades out
        // instead of ending in a hard line.
        pathPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
        offscreenCanvas.drawPath(path, pathPaint);
        if (!(bitmap == null || bitmap.isRecycled())) {
            // The source rect is copied to destRect at the same size, so each pixel lands at
            // rect-local coordinates.
            offscreenCanvas.drawBitmap(bitmap, rect, destRect, bitmapPaint);
        }
        if (!(createBitmap == null || createBitmap.isRecycled())) {
            canvas.drawBitmap(createBitmap, (float) rect.left, (float) rect.top, resultPaint);
        }
        // The temporary bitmap is freed right after it has been drawn onto canvas.
        createBitmap.recycle();
    }

    // Overlay blend of pixels onto a softened copy of basePixels, written back into pixels
    public static void blendOverlay(int[] basePixels, int[] pixels) {
        // Both arrays are indexed together, so basePixels must be at least as long as pixels.
        for (int i = 0; i < pixels.length; i++) {
            // A pixel equal to 0 (fully transparent black) is skipped, so only painted overlay
            // pixels change; the overlay's alpha is kept for the result.
            if (pixels[i] != 0) {
                int alpha = Color.alpha(pixels[i]);
                int red = Color.red(basePixels[i]);
                int green = Color.green(basePixels[i]);
                int blue = Color.blue(basePixels[i]);
                int overlayRed = Color.red(pixels[i]);
                int overlayGreen = Color.green(pixels[i]);
                int overlayBlue = Color.blue(pixels[i]);
                // The base channel is compressed from 0..255 into 64..191 before blending, for
                // example 200 becomes 164.
                red = (red >> 1) + 64;
                if (overlayRed < 128) {
                    // Dark overlay channel uses the multiply form: overlay 64 on base 164 gives
                    // 64/255 × 328 ≈ 82.
                    red = (int) ((((float) overlayRed) / 255.0f) * ((float) (red * 2)));
                } else {
                    // Light overlay channel uses the screen form in integer math: overlay 200 on
                    // base 164 gives 255 − 91×2×55/255 = 255 − 39 = 216.
                    red = 255 - (255 - red) * 2 * (255 - overlayRed) / 255;
                }
                green = (green >> 1) + 64;
                if (overlayGreen < 128) {
                    green = (int) ((((float) overlayGreen) / 255.0f) * ((float) (green * 2)));
                } else {
                    green = 255 - (255 - green) * 2 * (255 - overlayGreen) / 255;
                }
                blue = (blue >> 1) + 64;
                if (overlayBlue < 128) {
                    blue = (int) ((((float) overlayBlue) / 255.0f) * ((float) (blue * 2)));
                } else {
                    blue = 255 - (255 - blue) * 2 * (255 - overlayBlue) / 255;
                }
                pixels[i] = Color.argb(alpha, red, green, blue);
            }
        }
    }

    /**
     * Takes the path's float bounds, clamps them to the bitmap and truncates to int: bounds (-5,
     * 10, 120.7, 300) in a 100×250 bitmap become (0, 10, 100, 250).
     */
    public static Rect computeClippedBounds(Path path, Bitmap bitmap) {
        float f = 0.0f;
        RectF rectF = new RectF();
        path.computeBounds(rectF, false);
        rectF.left = rectF.left >= 0.0f ? rectF.left : 0.0f;
        rectF.top = rectF.top >= 0.0f ? rectF.top : 0.0f;
        rectF.right = rectF.right > ((float) bitmap.getWidth()) ? (float) bitmap.getWidth() : rectF.right;
        // Right is also floored at 0, for a path lying wholly left of the bitmap.
        rectF.right = rectF.right >= 0.0f ? rectF.right : 0.0f;
        rectF.bottom = rectF.bottom > ((float) bitmap.getHeight()) ? (float) bitmap.getHeight() : rectF.bottom;
        // Bottom gets the same floor at 0 through f, which stays 0 for a negative bottom.
        if (rectF.bottom >= 0.0f) {
            f = rectF.bottom;
        }
        rectF.bottom = f;
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * Like computeClippedBounds, but first grows each side by padding: bounds (10, 10, 50, 50)
     * with padding 20 become (-10, -10, 70, 70), then (0, 0, 70, 70) in a 100×100 bitmap.
     */
    public static Rect computeExpandedBounds(Path path, Bitmap bitmap, int padding) {
        float f = 0.0f;
        RectF rectF = new RectF();
        path.computeBounds(rectF, false);
        rectF.left -= (float) padding;
        rectF.top -= (float) padding;
        rectF.right += (float) padding;
        rectF.bottom += (float) padding;
        rectF.left = rectF.left >= 0.0f ? rectF.left : 0.0f;
        rectF.top = rectF.top >= 0.0f ? rectF.top : 0.0f;
        rectF.right = rectF.right > ((float) bitmap.getWidth()) ? (float) bitmap.getWidth() : rectF.right;
        rectF.right = rectF.right >= 0.0f ? rectF.right : 0.0f;
        rectF.bottom = rectF.bottom > ((float) bitmap.getHeight()) ? (float) bitmap.getHeight() : rectF.bottom;
        if (rectF.bottom >= 0.0f) {
            f = rectF.bottom;
        }
        rectF.bottom = f;
        return new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * Returns null for a null or empty list; otherwise a polygon through the points in list order.
     */
    public static Path createPathOrNull(List<CurvePoint> list) {
        Path path = null;
        if (!(list == null || list.size() == 0)) {
            path = new Path();
            path.moveTo(((CurvePoint) list.get(0)).point.x, ((CurvePoint) list.get(0)).point.y);
            for (int i = 1; i < list.size(); i++) {
                path.lineTo(((CurvePoint) list.get(i)).point.x, ((CurvePoint) list.get(i)).point.y);
            }
            // The explicit line back to the first point plus close() make the outline closed for
            // filling.
            path.lineTo(((CurvePoint) list.get(0)).point.x, ((CurvePoint) list.get(0)).point.y);
            path.close();
        }
        return path;
    }

    /**
     * Same polygon as createPathOrNull, but with no empty check: an empty list throws on get(0).
     */
    public static Path createPath(List<CurvePoint> list) {
        Path path = new Path();
        path.moveTo(((CurvePoint) list.get(0)).point.x, ((CurvePoint) list.get(0)).point.y);
        for (int i = 1; i < list.size(); i++) {
            path.lineTo(((CurvePoint) list.get(i)).point.x, ((CurvePoint) list.get(i)).point.y);
        }
        path.lineTo(((CurvePoint) list.get(0)).point.x, ((CurvePoint) list.get(0)).point.y);
        path.close();
        return path;
    }

    // Radially warps the pixels inside a circle around the points' center
    public static void applyBulge(Canvas canvas, Bitmap bitmap, List<CurvePoint> list, Rect rect, int strength, Paint paint) {
        if (list != null && list.size() != 0) {
            // Each output pixel at distance d from the center samples the source at d ×
            // (d/radius)^exponent. With strength 125, the exponent is 1, so for radius 100 a pixel
            // at d = 50 samples from 25, which enlarges the middle. Strength 0 leaves the image
            // unchanged, and a negative strength samples farther out.
            double exponent = ((double) strength) / 125.0d;
            // The radius is half the horizontal gap between the first point and the middle point
            // of the list: x values 100 and 180 give 40.
            int radius = (int) (Math.abs(((CurvePoint) list.get(0)).point.x - ((CurvePoint) list.get(list.size() / 2)).point.x) / 2);
            int sumX = 0;
            int sumY = 0;
            for (CurvePoint curvePoint : list) {
                // Sums are truncated to int after every addition, so fractional parts of the
                // coordinates are dropped as they accumulate.
                sumX = (int) (((float) sumX) + curvePoint.point.x);
                sumY = (int) (((float) sumY) + curvePoint.point.y);
            }
            // The center is shifted into rect-local coordinates because the pixel loop works on
            // indexes inside rect.
            int centerX = (sumX / list.size()) - rect.left;
            int centerY = (sumY / list.size()) - rect.top;
            int width = rect.width();
            int height = rect.height();
            int pixelCount = width * height;
            int[] srcPixels = new int[pixelCount];
            int[] dstPixels = new int[pixelCount];
            // Bitmap.getPixels throws if rect reaches outside the bitmap, so rect must lie within
            // it.
            bitmap.getPixels(srcPixels, 0, width, rect.left, rect.top, width, height);
            for (int i = 0; i < pixelCount; i++) {
                int x = i % width;
                int y = i / width;
                int dx = x - centerX;
                int dy = y - centerY;
                double distanceSquared = (double) ((dy * dy) + (dx * dx));
                if (distanceSquared < ((double) (radius * radius))) {
                    double sqrt = Math.sqrt(distanceSquared);
                    double angle = Math.atan2((double) dy, (double) dx);
                    sqrt = Math.pow(sqrt / ((double) radius), exponent) * sqrt;
                    // The −x and +x terms cancel, so x becomes the sampled position centerX +
                    // cos(angle) × new distance.
                    x = (int) ((((Math.cos(angle) * sqrt) + ((double) centerX)) - ((double) x)) + ((double) x));
                    y = (int) ((((sqrt * Math.sin(angle)) + ((double) centerY)) - ((double) y)) + ((double) y));
                }
                // Pixels outside the radius keep their own coordinates and are copied unchanged; a
                // sample that falls outside rect leaves 0 (transparent) in dstPixels.
                if (x >= 0 && (x < width && y >= 0 && y < height)) {
                    dstPixels[i] = srcPixels[(y * width) + x];
                }
            }
            // The warped pixels are written back into bitmap itself, so it must be mutable; the
            // whole bitmap is then drawn at the canvas origin.
            bitmap.setPixels(dstPixels, 0, width, rect.left, rect.top, width, height);
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            }
        }
    }

    /**
     * Rebinds canvas to target, draws the path blurred by 10 in rect-local coordinates, then draws
     * the rect area of bitmap with LIGHTEN. Each channel therefore keeps the larger of the mask
     * and the source.
     */
    public static void drawLightenedRegion(Canvas canvas, Path path, Rect rect, Bitmap bitmap, Bitmap target, Paint paint) {
        int width = rect.width();
        int height = rect.height();
        canvas.setBitmap(target);
        Path offsetPath = new Path();
        // Path.offset with a destination fills offsetPath and leaves the caller's path unchanged.
        path.offset((float) (-rect.left), (float) (-rect.top), offsetPath);
        paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(offsetPath, paint);
        Paint lightenPaint = new Paint();
        lightenPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        if (!(bitmap == null || bitmap.isRecycled())) {
            canvas.drawBitmap(bitmap, rect, new Rect(0, 0, width, height), lightenPaint);
        }
    }

    // Average color of the 10 pixel rows starting at the bottom of rect
    public static int averageColorBelow(Bitmap bitmap, Rect rect) {
        // Returns 0 when the rect is empty, its area overflows int or the 10 rows below
        // rect.bottom don't fit in the bitmap.
        if (bitmap == null || rect.width() == 0 || rect.height() == 0 || rect.width() * rect.height() < 0 || rect.bottom + 10 > bitmap.getHeight()) {
            // The check covers only the bottom edge; rect's left and width must still fit the
            // bitmap for getPixels.
            return 0;
        }
        int width = rect.width();
        boolean hasAlpha = bitmap.hasAlpha();
        // Each channel sum is divided by count, so with width 3 (30 pixels) a red sum of 3000
        // averages to 100.
        int count = width * 10;
        int[] pixels = new int[count];
        // The read starts at rect.bottom, which Rect treats as exclusive, so these are the 10 rows
        // just below rect.
        bitmap.getPixels(pixels, 0, width, rect.left, rect.bottom, rect.width(), 10);
        int sumAlpha = 0;
        int sumRed = 0;
        int sumGreen = 0;
        int sumBlue = 0;
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < width; column++) {
                int pixel = pixels[(row * width) + column];
                sumRed += (pixel >> 16) & 255;
                sumGreen += (pixel >> 8) & 255;
                sumBlue += pixel & 255;
                if (hasAlpha) {
                    // The unsigned shift keeps alpha in 0..255 even though an opaque pixel is a
                    // negative int.
                    sumAlpha += pixel >>> 24;
                }
            }
        }
        if (hasAlpha) {
            return Color.argb(sumAlpha / count, sumRed / count, sumGreen / count, sumBlue / count);
        }
        // A bitmap without alpha always yields a fully opaque average.
        return Color.argb(255, sumRed / count, sumGreen / count, sumBlue / count);
    }

    /**
     * Min values start at the bitmap size and max values at 0, so the box found from the points
     * already lies within those limits. It is widened by 20% of its width on each side, and the
     * top is raised by 10% of its height. The bottom is set to the vertical midpoint plus half the
     * distance between the first two reference points. For example, x 100..200, y 300..340 and a
     * reference distance of 60 give (80, 296, 220, 350) before clamping.
     */
    public static Rect computeRegionBounds(List<CurvePoint> list, List<CurvePoint> referencePoints, Bitmap bitmap) {
        int minY = bitmap.getHeight();
        int minX = bitmap.getWidth();
        if (list == null || list.size() == 0) {
            return new Rect();
        }
        int maxY = 0;
        int maxX = 0;
        for (CurvePoint curvePoint : list) {
            if (curvePoint.point.y > ((float) maxY)) {
                maxY = (int) curvePoint.point.y;
            }
            if (curvePoint.point.y < ((float) minY)) {
                minY = (int) curvePoint.point.y;
            }
            if (curvePoint.point.x > ((float) maxX)) {
                maxX = (int) curvePoint.point.x;
            }
            if (curvePoint.point.x < ((float) minX)) {
                minX = (int) curvePoint.point.x;
            }
        }
        double sqrt = 0.0d;
        // Once non-empty, referencePoints must hold at least two points, since get(1) is read.
        if (referencePoints != null && referencePoints.size() != 0) {
            sqrt = Math.sqrt(Math.pow((double) (((CurvePoint) referencePoints.get(0)).point.x - ((CurvePoint) referencePoints.get(1)).point.x), 2.0d) + Math.pow((double) (((CurvePoint) referencePoints.get(0)).point.y - ((CurvePoint) referencePoints.get(1)).point.y), 2.0d));
        }
        Rect rect = new Rect((int) (((double) minX) + (0.2d * ((double) (minX - maxX)))), (int) (((double) minY) + (0.1d * ((double) (minY - maxY)))), (int) (((double) maxX) + (0.2d * ((double) (maxX - minX)))), (int) (((double) ((maxY + minY) / 2)) + (sqrt / 2.0d)));
        rect.left = rect.left < 0 ? 0 : rect.left;
        rect.top = rect.top >= 0 ? rect.top : 0;
        rect.right = rect.right > bitmap.getWidth() ? bitmap.getWidth() : rect.right;
        rect.bottom = rect.bottom > bitmap.getHeight() ? bitmap.getHeight() : rect.bottom;
        return rect;
    }

    /**
     * Paint alpha becomes alphaStep × 5, so 51 gives 255 and 10 gives 50. The path is drawn into a
     * new bitmap of the source's size and config, and the source is drawn over it without
     * anti-aliasing. The caller owns the returned bitmap, and canvas stays bound to it. The alpha
     * and anti-alias settings are applied even when null is returned.
     */
    public static Bitmap renderPathBehindBitmap(Canvas canvas, Bitmap bitmap, Path path, Paint paint, Paint bitmapPaint, int alphaStep) {
        paint.setAlpha(alphaStep * 5);
        bitmapPaint.setAntiAlias(false);
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        canvas.setBitmap(createBitmap);
        canvas.drawPath(path, paint);
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint);
        }
        return createBitmap;
    }
}
