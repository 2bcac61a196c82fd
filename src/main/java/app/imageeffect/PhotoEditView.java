/*
 * Custom view that shows an image fitted and centred in its bounds and can save it as a PNG. The
 * constructor makes three mutable ARGB_8888 copies of the given bitmap: displayBitmap, which
 * onDraw paints and saveToFile writes, plus snapshotBitmap and overlayBitmap. drawOverlay paints
 * overlayBitmap onto displayBitmap through displayCanvas. onDraw relies on displayMatrix, which
 * only onSizeChanged builds from the source size and the view size.
 */
package app.imageeffect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditView extends View {
    public Bitmap insetBitmap;
    public Bitmap eraseBitmap;
    public Bitmap undoBitmap;
    public Bitmap redoBitmap;
    public Bitmap tempBitmap;
    public Bitmap blurBitmap;
    public int brushSize;
    public Bitmap highlightBitmap;
    public int eraserSize;
    public Bitmap filterBitmap;
    public ValueHolder editListener;
    public Bitmap thumbnailBitmap;
    public Canvas layerCanvas;
    public Canvas noteCanvas;
    public Canvas maskCanvas;
    public Canvas bufferCanvas;
    public Canvas scratchCanvas;
    public Path selectionPath;
    public Path maskPath;
    public Path trailPath;
    public Path shapePath;
    public Path brushPath;
    public Rect sourceRect;
    public Path eraserPath;
    public Rect bitmapRect;
    public Path highlightPath;
    public Path borderPath;
    public Matrix displayMatrix;
    public Path fillPath;
    public Point startPoint;
    public Paint borderPaint;
    public Path shadowPath;
    public Point endPoint;
    public Paint brushPaint;
    public Path contourPath;
    public Paint eraserPaint;
    public Path guidePath;
    public Path strokePath;
    public Path curvePath;
    public Path cropPath;
    public Path edgePath;
    public int[] histogramRed;
    public int[] histogramGreen;
    public int[] histogramBlue;
    public int[] maskPixels;
    public int[] pixelBuffer;
    public Rect previewRect;
    public Rect dstRect;
    public Rect boundsRect;
    public Rect cropRect;
    public Rect rightRect;
    public Rect topRect;
    public Paint shadowPaint;
    public Rect leftRect;
    public Paint textPaint;
    public Rect bottomRect;
    public Paint gridPaint;
    public Rect clipRect;
    public Paint overlayPaint;
    public Rect dirtyRect;
    public Bitmap jitterBitmap;
    public Rect viewRect;
    public Rect cropbitmapRect;
    public boolean drawEnabled = true;
    public boolean isBlurring = false;
    public boolean isHighlighting = false;
    public boolean isCropping = false;
    public boolean isErasing = false;
    public boolean isFiltering = false;
    public boolean isGridVisible = false;
    public Paint bitmapPaint = new Paint();
    public Canvas tempCanvas;
    public Context context;
    public Bitmap sourceBitmap;
    public Paint filterPaint;
    public Paint blurPaint;
    public Paint outlinePaint;
    public Paint maskPaint;
    public Paint handlePaint;
    public List<CurvePoint> undoStack;
    public List<CurvePoint> redoStack;
    public List<CurvePoint> smoothPoints;
    public List<CurvePoint> selectionPoints;
    public List<CurvePoint> curvePoints;
    public List<CurvePoint> controlPoints;
    public List<CurvePoint> anchorPoints;
    public boolean isModified;
    public Bitmap displayBitmap;
    public Canvas displayCanvas;
    public Bitmap snapshotBitmap;
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    public Canvas outlineCanvas;
    public Bitmap gradientBitmap;
    public Rect srcRect;

    /**
     * bitmap must be non-null. It is kept as sourceBitmap, whose width and height later drive the
     * fit computed in onSizeChanged.
     */
    public PhotoEditView(Context context, Bitmap bitmap) {
        super(context);
        new ArrayList<>();
        new ArrayList<>();
        new Point();
        new ArrayList<>();
        new ArrayList<>();
        new Point();
        this.tempCanvas = new Canvas();
        this.context = context;
        this.sourceBitmap = bitmap;
        // Filtering smooths the pixels whenever displayMatrix scales the image up or down.
        this.bitmapPaint.setFilterBitmap(true);
        this.filterPaint = new Paint();
        this.blurPaint = new Paint();
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(1.0f);
        this.outlinePaint.setColor(Color.BLACK);
        this.maskPaint = new Paint(1);
        this.maskPaint.setColor(2147450704);
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.handlePaint = new Paint();
        this.handlePaint.setColor(-1);
        this.handlePaint.setStrokeWidth(3.0f);
        this.handlePaint.setStyle(Paint.Style.FILL);
        this.handlePaint.setAntiAlias(true);
        this.undoStack = new ArrayList();
        this.redoStack = new ArrayList();
        this.smoothPoints = new ArrayList();
        this.selectionPoints = new ArrayList();
        this.curvePoints = new ArrayList();
        this.controlPoints = new ArrayList();
        this.anchorPoints = new ArrayList();
        this.isModified = false;
        // Each copy is a separate mutable bitmap at 4 bytes per pixel, so drawing through
        // displayCanvas or overlayCanvas leaves sourceBitmap untouched.
        this.displayBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.displayCanvas = new Canvas(this.displayBitmap);
        this.snapshotBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.overlayBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.overlayCanvas = new Canvas(this.overlayBitmap);
    }

    public void drawOverlay() {
        // Draws at the origin with no paint. Since overlayBitmap starts as a same-size copy of the
        // source, it covers the whole display, and its transparent pixels let the existing display
        // content show through.
        this.displayCanvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, null);
    }

    /**
     * Compresses on the calling thread, which may block the UI for large images. Returns null when
     * the file could not be written.
     */
    @SuppressLint("WrongThread")
    public String saveToFile() {
        // The data written below is PNG; quality 100 has no effect for PNG.
        String str = TempFilePaths.directory + String.valueOf(System.currentTimeMillis()) + ".png";
        // mkdirs creates the directory on first use. If it cannot, the stream below throws and the
        // method returns null.
        new File(str).getParentFile().mkdirs();
        try (OutputStream fileOutputStream = new FileOutputStream(str)) {
            // PNG is lossless and keeps alpha. try-with-resources closes the stream after the
            // flush, and also when compress or flush throws.
            this.displayBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e2) {
            // A failed write leaves no file and returns no path.
            e2.printStackTrace();
            new File(str).delete();
            return null;
        }
        return str;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // displayMatrix maps bitmap pixels to view coordinates, so the whole image appears scaled
        // and centred.
        canvas.drawBitmap(this.displayBitmap, this.displayMatrix, this.bitmapPaint);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero or negative sizes keep the previous matrix, which is null if none was built yet.
        if (w <= 0 || h <= 0) {
            return;
        }
        float width = this.sourceBitmap.getWidth();
        float height = this.sourceBitmap.getHeight();
        float viewWidth = w;
        float viewHeight = h;
        // Fit-centre: the smaller ratio keeps the whole image visible. A 1000x500 image in a
        // 600x600 view scales by 0.6 to 600x300.
        float dpiScale = Math.min(viewWidth / width, viewHeight / height);
        this.displayMatrix = new Matrix();
        this.displayMatrix.reset();
        this.displayMatrix.postScale(dpiScale, dpiScale);
        // The translation is applied after scaling, so it is in view pixels and splits the
        // leftover space evenly. In the example that gives 0 horizontally and 150 vertically.
        this.displayMatrix.postTranslate((viewWidth - (width * dpiScale)) / 2.0f, (viewHeight - (height * dpiScale)) / 2.0f);
        // invalidate schedules onDraw so the new matrix takes effect.
        invalidate();
    }

    @Override
    public void setOnCreateContextMenuListener(View.OnCreateContextMenuListener listener) {
        super.setOnCreateContextMenuListener(listener);
    }
}
