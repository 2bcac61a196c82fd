/*
 * Lets the user paint blur onto a photo by erasing a top copy of the image wherever they stroke,
 * so the bitmap held by the other view shows through. onCreate decodes the photo, builds a strong
 * stack blur and a full copy of the original as the erasable top layer. onTouch turns finger moves
 * into soft strokes drawn through a canvas whose matrix maps view coordinates to bitmap pixels; in
 * zoom mode it instead pans both views together. refreshImages bakes the current screen into a
 * fresh top layer before each mode or strength change, so earlier strokes survive, then puts the
 * blurred bitmap (blur mode) or the original (erase mode) underneath. Done flattens the two
 * layers, writes a PNG to the temp directory and returns its file Uri.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.imageeffect.PhotoDecoder;
import app.imageeffect.SessionUtils;
import app.imageeffect.TempFilePaths;

import androidx.appcompat.app.AppCompatActivity;

import beauty.camera.beautycamera.beautyplus.R;

import com.beltavex.name.accessories.draw.ImageViewTouchAndDraw;

import zoom.BaseImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

/**
 * The activity is itself the touch listener of the top view and the seek bar listener; its public
 * fields are shared by onTouch, refreshImages and the inner click listeners.
 */
public class Act_Beauty_Blur extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Holds only the latest curve segment of a stroke, in view coordinates; onTouch resets it
     * after each draw so every segment is painted once.
     */
    public Path strokePath;
    public BaseImageView resultView;
    /**
     * Erasable top layer; refreshImages and DoneClickListener replace it with a new bitmap, so any
     * earlier reference points at a recycled or stale image.
     */
    public Bitmap resultBitmap;
    public BaseImageView blurredView;
    public SeekBar seekBar;
    public LinearLayout zoomLayout,mainBlurLayout,eraseLayout,doneLayout;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public Paint brushPaint;
    public String imagePath;
    public float lastX;
    public float lastY;
    /**
     * Draws into resultBitmap; onTouch sets its matrix before every stroke so view coordinates
     * land on the right bitmap pixels.
     */
    public Canvas maskCanvas;
    /**
     * Last seek bar value, only read when a drag ends; the bar runs from 0 to 70.
     */
    public int blurProgress = 0;
    /**
     * Set by any touch on the top view, zooming included, and by the blur and erase buttons;
     * decides whether Done writes a file and which result code it sends.
     */
    public Boolean hasEdits = Boolean.valueOf(false);
    /**
     * True only until the first refreshImages call, which then just installs the bitmaps instead
     * of flattening.
     */
    public boolean needsInit = false;
    public boolean zoomMode = false;
    public Bitmap blurredBitmap = null;
    /**
     * 1 puts the blurred bitmap under the top layer, 2 puts the original there; only the call in
     * onCreate reads this field, the buttons pass the mode directly.
     */
    public int currentMode = 1;
    /**
     * Scratch bitmap for flattening both views, recycled and recreated on each flatten.
     */
    public Bitmap layerBitmap = null;
    /**
     * Result code returned when Done saves an edited image.
     */
    public int resultCode = 400;
    public Bitmap originalBitmap = null;
    public Canvas layerCanvas = null;

    @Override
    public void onBackPressed() {
        SessionUtils.release();
        Intent localIntent = new Intent();
        // Returns no data Uri, unlike Done.
        setResult(RESULT_CANCELED, localIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_beautyblur);
        this.imagePath = getIntent().getStringExtra("imagePath");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The image is sampled against the screen width, and every bitmap below is made at this
        // decoded size, which is why all flattening draws them at 0,0 without scaling.
        this.originalBitmap = new PhotoDecoder().decodeSampled(getIntent().getStringExtra("imagePath"), displayMetrics.widthPixels);
        this.imageWidth = this.originalBitmap.getWidth();
        this.imageHeight = this.originalBitmap.getHeight();
        setupLayout();

        // Starts at the seek bar's top radius of 70 although the bar's progress is set to 1; the
        // first drag release replaces it with the chosen strength.
        this.blurredBitmap = blurBitmap(this.originalBitmap, 70);
        // Strokes with this paint clear the result layer, revealing the blurred layer below it
        this.brushPaint = new Paint();
        this.brushPaint.setAlpha(0);
        this.brushPaint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setStyle(Style.STROKE);
        // The width is in view pixels because the canvas matrix from onTouch scales the stroke: at
        // a display scale of 2 it clears a band about 27.5 bitmap pixels wide.
        this.brushPaint.setStrokeWidth(55.0f);
        this.brushPaint.setStrokeJoin(Join.ROUND);
        this.brushPaint.setStrokeCap(Cap.ROUND);
        this.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, Blur.NORMAL));
        this.brushPaint.setFilterBitmap(false);
        this.strokePath = new Path();
        // The top layer starts as a full copy of the original, so before any stroke the screen
        // shows the unblurred photo.
        this.resultBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Config.ARGB_8888);
        this.maskCanvas = new Canvas();
        this.maskCanvas.setBitmap(this.resultBitmap);
        this.maskCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);
        this.needsInit = true;
        // needsInit is true here, so this call only installs the bitmaps in blur mode.
        refreshImages(0, this.currentMode);
    }

    private void setupLayout() {
        ImageView zoomImage = (ImageView) findViewById(R.id.imgBlurZoom);
        ImageView mainImage = (ImageView) findViewById(R.id.imgMainBlur);
        ImageView eraseImage = (ImageView) findViewById(R.id.imgEraseBlur);
        TextView zoomText = (TextView) findViewById(R.id.txtBlurZoom);
        TextView mainText = (TextView) findViewById(R.id.txtMainBlur);
        TextView eraseText = (TextView) findViewById(R.id.txtEraseBlur);
        TextView headerText = (TextView) findViewById(R.id.txtHeaderBlur);

        zoomLayout = (LinearLayout) findViewById(R.id.linBlurZoom);
        mainBlurLayout = (LinearLayout) findViewById(R.id.linMainBlur);
        eraseLayout = (LinearLayout) findViewById(R.id.linEraseBlur);
        blurredView = (ImageViewTouchAndDraw) findViewById(R.id.blurView1);
        resultView = (ImageViewTouchAndDraw) findViewById(R.id.blurView2);
        doneLayout = (LinearLayout) findViewById(R.id.linearDone);
        // Only the top view gets the touch listener; the blurred view moves by having events
        // forwarded to it from onTouch in zoom mode.
        this.resultView.setOnTouchListener(this);
        this.seekBar = (SeekBar) findViewById(R.id.seekbarBlur);
        this.seekBar.setOnSeekBarChangeListener(this);
        // Progress is set before the max is raised to 70; no blur is recomputed until a drag ends.
        this.seekBar.setProgress(1);
        this.seekBar.setMax(70);
        this.seekBar.setVisibility(View.GONE);

        this.seekBar.setVisibility(View.VISIBLE);
        this.mainBlurLayout.setOnClickListener(new MainBlurClickListener());
        this.eraseLayout.setOnClickListener(new EraseClickListener());
        this.doneLayout.setOnClickListener(new DoneClickListener());
        this.zoomLayout.setOnClickListener(new ZoomClickListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is recycled only if present and not yet recycled, since refreshImages and
        // the seek bar may already have replaced some of them.
        if (!(this.resultBitmap == null || this.resultBitmap.isRecycled())) {
            this.resultBitmap.recycle();
            this.resultBitmap = null;
            System.gc();
        }
        if (!(this.layerBitmap == null || this.layerBitmap.isRecycled())) {
            this.layerBitmap.recycle();
            this.layerBitmap = null;
            System.gc();
        }
        if (!(this.blurredBitmap == null || this.blurredBitmap.isRecycled())) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
            System.gc();
        }
        if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
            this.originalBitmap.recycle();
            this.originalBitmap = null;
            System.gc();
        }
    }

    /**
     * Bakes what is on screen into a new top layer, then chooses what lies beneath it. After the
     * first call, a non-zero imageChanged draws blurredView's bitmap and then resultView's bitmap
     * into layerBitmap, so areas cleared by strokes take the pixels currently under them and the
     * holes disappear. For example, after blurring a face in mode 1, switching to mode 2 keeps
     * that blurred face in the top layer while new strokes reveal the original. A zero
     * imageChanged after the first call does nothing.
     */
    public void refreshImages(final int imageChanged, final int selectedOption) {
        if (this.needsInit) {
            this.needsInit = false;
            if (selectedOption == 1) {
                this.blurredView.setImageBitmap(this.blurredBitmap, true);
                this.resultView.setImageBitmap(this.resultBitmap, true);
            } else if (selectedOption == 2) {
                this.blurredView.setImageBitmap(this.originalBitmap, true);
                this.resultView.setImageBitmap(this.resultBitmap, true);
            }
        } else if (imageChanged != 0) {
            // Both views must hold BitmapDrawables, which setImageBitmap calls here and in onTouch
            // ensure.
            Bitmap topBitmap = ((BitmapDrawable) this.blurredView.getDrawable()).getBitmap();
            Bitmap bottomBitmap = ((BitmapDrawable) this.resultView.getDrawable()).getBitmap();
            if (this.layerBitmap != null) {
                this.layerBitmap.recycle();
                this.layerBitmap = null;
            }
            this.layerBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Config.ARGB_8888);
            this.layerCanvas = new Canvas();
            this.layerCanvas.setBitmap(this.layerBitmap);
            this.layerCanvas.drawBitmap(topBitmap, 0.0f, 0.0f, null);
            // Drawing resultView's bitmap second lets it cover the first one except where strokes
            // made it transparent.
            this.layerCanvas.drawBitmap(bottomBitmap, 0.0f, 0.0f, null);
            // The flatten above has to happen first, because bottomBitmap is normally this same
            // resultBitmap, which is recycled here.
            if (this.resultBitmap != null) {
                this.resultBitmap.recycle();
                this.resultBitmap = null;
                this.resultBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Config.ARGB_8888);
            }
            // Rebuilt because its previous bitmap was just recycled; onTouch keeps drawing through
            // this field.
            this.maskCanvas = new Canvas();
            this.maskCanvas.setBitmap(this.resultBitmap);
            this.maskCanvas.drawBitmap(this.layerBitmap, 0.0f, 0.0f, null);
            if (selectedOption == 1) {
                this.blurredView.setImageBitmap(this.blurredBitmap);
                this.resultView.setImageBitmap(this.resultBitmap);
                this.resultView.setOnTouchListener(this);
            } else if (selectedOption == 2) {
                this.blurredView.setImageBitmap(this.originalBitmap);
                this.resultView.setImageBitmap(this.resultBitmap);
                this.resultView.setOnTouchListener(this);
            }
        }
    }

    /**
     * Either forwards the event for zooming or paints a stroke segment into resultBitmap, then
     * shows the updated bitmap.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.hasEdits = Boolean.valueOf(true);
        ImageViewTouchAndDraw targetView = (ImageViewTouchAndDraw) view;
        if (this.zoomMode) {
            // Both views switch to matrix scaling and image draw mode and receive the same event,
            // so they pan and zoom together and stay aligned; nothing is painted.
            targetView.setScaleType(ScaleType.MATRIX);
            Act_Beauty_Blur.this.blurredView.setScaleType(ScaleType.MATRIX);

            try {
                ImageViewTouchAndDraw.DrawMode drawMode = ImageViewTouchAndDraw.DrawMode.IMAGE;
                ((ImageViewTouchAndDraw) Act_Beauty_Blur.this.blurredView).setDrawMode(drawMode);
                ((ImageViewTouchAndDraw) this.resultView).setDrawMode(drawMode);
                Act_Beauty_Blur.this.blurredView.onTouchEvent(motionEvent);
                return targetView.onTouchEvent( motionEvent);
            } catch (IllegalArgumentException unused) {
                // An IllegalArgumentException from the views' gesture handling is swallowed and
                // the event reported as not handled.
                return false;
            }
        }
        // Maps view to bitmap coordinates: translate by minus the image offset, then scale by the
        // inverse matrix's scale terms. With scale 2 and offset (100, 50), a touch at (300, 250)
        // becomes (200, 200), then (100, 100). Only scale and translation terms of the image
        // matrix are used.
        Matrix matrix = new Matrix();
        Matrix invertedMatrix = new Matrix(targetView.getImageMatrix());
        matrix.reset();
        float[] values = new float[9];
        invertedMatrix.getValues(values);
        invertedMatrix.invert(invertedMatrix);
        float[] invertedValues = new float[9];
        invertedMatrix.getValues(invertedValues);
        matrix.postTranslate(-values[2], -values[5]);
        matrix.postScale(invertedValues[0], invertedValues[4]);
        this.maskCanvas.setMatrix(matrix);
        // The raw action is compared, so only the plain down, up and move codes match; any other
        // code changes no path but the view is still refreshed below.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float abs_x = Math.abs(x - this.lastX);
                    float abs_y = Math.abs(y - this.lastY);
                    // Moves below one pixel on both axes are skipped and lastX/lastY stay put, so
                    // small steps add up until they pass the threshold.
                    if (abs_x >= 1.0f || abs_y >= 1.0f) {
                        // Smooths the stroke with a quadratic curve using the last point as
                        // control and ending at the midpoint; from (10, 10) to (20, 30) the
                        // segment ends at (15, 20), where the next segment begins.
                        this.strokePath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                        this.maskCanvas.drawPath(this.strokePath, this.brushPaint);
                        this.strokePath.reset();
                        this.strokePath.moveTo((this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                        this.lastX = x;
                        this.lastY = y;
                    }
                }
            } else {
                this.strokePath.reset();
            }
        } else {
            float x2 = motionEvent.getX();
            float y2 = motionEvent.getY();
            this.strokePath.reset();
            this.strokePath.moveTo(x2, y2);
            this.lastX = x2;
            this.lastY = y2;
            // Each new stroke restores the 55 pixel width.
            this.brushPaint.setStrokeWidth(55.0f);
        }
        // Setting the same bitmap again makes the view redraw the strokes just added.
        targetView.setImageBitmap(this.resultBitmap);
        // Returning true keeps the move and up events of this gesture coming to this listener.
        return true;
    }

    public void onStartTrackingTouch(SeekBar seekBar2) {
    }

    public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
        this.blurProgress = progress;
    }

    public void onStopTrackingTouch(SeekBar seekBar2) {
        // blurBitmap returns null for a radius below 1, which would make the copy call fail, so 0
        // is raised to 1.
        if (this.blurProgress == 0) {
            this.blurProgress = 1;
        }
        // The blur is always rebuilt from the original, not from the previous blur, so moving the
        // bar down weakens it.
        this.blurredBitmap = blurBitmap(this.originalBitmap, this.blurProgress).copy(Config.ARGB_8888, true);
        // Flattening first keeps areas already revealed at the old strength; only areas cleared
        // from now on show the new blur.
        refreshImages(1, 1);
    }

    // Stack blur of the RGB channels with the given radius; alpha is kept as is
    public Bitmap blurBitmap(Bitmap bitmap, int radius) {
        // Works on a mutable copy with the same config and leaves the input unchanged; the copy is
        // made before the radius check.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // The window spans div = 2r+1 pixels weighted r+1-|i|, weights that add up to (r+1)^2,
        // which is divSum, so divTable[sum] gives the weighted mean. For r = 1 the weights are 1,
        // 2, 1, divSum is 4, and a sum of 800 maps to 200.
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        int[] edge = new int[Math.max(width, height)];
        int half = div + 1 >> 1;
        int divSum = half * half;
        // Covers sums up to 255 times divSum; at r = 70 that is 5041 * 256 = 1,290,496 entries.
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divTable[i] = i / divSum;
        }
        // Ring buffer holding the RGB of every pixel in the current window.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int radiusPlusOne = radius + 1;
        int rowIndex = 0;
        int rowStart = 0;
        // Horizontal pass: results go to red, green and blue, leaving pixels unchanged for later
        // reads in the same pass.
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            // Primes the window for the row's first pixel: positions left of 0 repeat the first
            // pixel and those past the end repeat the last. outSum gathers the left half with the
            // center, inSum the right half.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + rowIndex];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(i);
                redSum = entry[0] * weight + redSum;
                greenSum = entry[1] * weight + greenSum;
                blueSum = entry[2] * weight + blueSum;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            // Each step outputs the weighted sum, then slides the window: subtracting outSum drops
            // one weight from each left-side pixel, the leftmost pixel leaves outSum, the incoming
            // pixel x+r+1 (clamped) takes its slot and joins inSum, inSum is added, and the new
            // center moves from inSum to outSum. Cost per pixel does not depend on the radius.
            for (int x = 0; x < width; x++) {
                red[rowIndex] = divTable[redSum];
                green[rowIndex] = divTable[greenSum];
                blue[rowIndex] = divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Clamped source columns are the same on every row, so they are worked out on row
                // 0 and reused.
                if (y == 0) {
                    edge[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[edge[x] + rowStart];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer % div];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                rowIndex++;
            }
            rowStart += width;
        }
        // Vertical pass: reads the horizontal results column by column and writes the final colors
        // into pixels.
        for (int x = 0; x < width; x++) {
            int i = -radius;
            int blueOutSum = 0;
            int greenOutSum = 0;
            int redOutSum = 0;
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int blueInSum = 0;
            // Starts r rows above the top; max(0, …) repeats the top row for those, and the offset
            // stops growing at heightMax so short images repeat their bottom row.
            int columnOffset = i * width;
            int redInSum = 0;
            int greenInSum = 0;
            for (; i <= radius; i++) {
                int index = Math.max(0, columnOffset) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                int weight = radiusPlusOne - Math.abs(i);
                redSum = red[index] * weight + redSum;
                greenSum = green[index] * weight + greenSum;
                blueSum = blue[index] * weight + blueSum;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (i < heightMax) {
                    columnOffset += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                // Keeps the source alpha byte and replaces only the RGB bytes.
                pixels[position] = pixels[position] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // edge is reused for row offsets (row times width), filled while handling
                    // column 0 and read by every later column.
                    edge[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int index = edge[y] + x;
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                position += width;
            }
        }
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    public class DoneClickListener implements OnClickListener {
        public DoneClickListener() {
        }

        /**
         * Flattens blurredView's bitmap under resultBitmap, writes it as temp.png in
         * TempFilePaths.directory and returns its file Uri.
         */
        public void onClick(View view) {

            seekBar.setVisibility(View.GONE);
            // Without edits nothing is written and imagePath still holds the path from the intent,
            // which is then returned with RESULT_CANCELED.
            if (hasEdits.booleanValue()) {
                Act_Beauty_Blur activity = Act_Beauty_Blur.this;
                Bitmap savedImage   = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Config.ARGB_8888);
                Bitmap bottomLayer = ((BitmapDrawable) blurredView.getDrawable()).getBitmap();
                Canvas canvas2 = new Canvas();
                canvas2.setBitmap(savedImage   );
                canvas2.drawBitmap(bottomLayer, 0.0f, 0.0f, null);
                canvas2.drawBitmap(resultBitmap, 0.0f, 0.0f, null);
                // resultBitmap now refers to the flattened image that is saved below.
                resultBitmap = savedImage   ;
                Bitmap finalImage = resultBitmap;

                String tempDirectory = TempFilePaths.directory;
                File tempDir = new File(tempDirectory);
                tempDir.mkdirs();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 5;

                activity.imagePath = (new StringBuilder(String.valueOf(tempDirectory))).append(File.separator).append("temp.png").toString();
                File outputFile = new File(activity.imagePath);
                // An existing temp.png is deleted and recreated so the PNG goes into an empty
                // file; a failed creation is only logged.
                if (outputFile.exists()) {
                    outputFile.delete();
                    try {
                        outputFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        outputFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                    finalImage.compress(CompressFormat.PNG, 100, bos);
                    bos.flush();
                    // The scan registers the file with the media store; its callback does nothing.
                    MediaScannerConnection.scanFile(activity, new String[]{outputFile.toString()}, null, activity.new ScanCompletedListener());
                } catch (Exception e2) {
                    // A failed write leaves no file, so the check below keeps the screen open.
                    e2.printStackTrace();
                    outputFile.delete();
                }

                activity.imagePath = activity.imagePath;
            }

            String str = imagePath;
            File imageFile = new File(str);
            // The activity finishes only when the file exists; otherwise it stays open with no
            // result set.
            if (imageFile.exists()) {
                Uri contentUri = Uri.fromFile(imageFile);
                Intent intent = new Intent();
                intent.setData(contentUri);
                if (hasEdits.booleanValue()) {
                    // resultCode 400 marks an edited image for the caller.
                    setResult(resultCode, intent);
                } else {
                    setResult(RESULT_CANCELED, intent);
                }
                hasEdits = Boolean.valueOf(false);
                finish();
            }
        }
    }

    public class EraseClickListener implements OnClickListener {
        public EraseClickListener() {
        }

        /**
         * Leaves zoom mode, bakes the current strokes into the top layer and puts the original
         * underneath, so new strokes reveal the unblurred photo; the strength bar does not apply
         * and is hidden.
         */
        public void onClick(View view) {
            zoomMode = false;
            hasEdits = Boolean.valueOf(true);

            refreshImages(1, 2);
            seekBar.setVisibility(View.GONE);
        }
    }

    public class MainBlurClickListener implements OnClickListener {
        public MainBlurClickListener() {
        }

        /**
         * Returns to blur mode: bakes the strokes, puts the current blurred bitmap underneath and
         * shows the strength bar.
         */
        public void onClick(View view) {
            hasEdits = Boolean.valueOf(true);
            zoomMode = false;

            seekBar.setVisibility(View.VISIBLE);
            refreshImages(1, 1);
        }
    }

    public class ZoomClickListener implements OnClickListener {
        public ZoomClickListener() {
        }

        /**
         * Only turns zoom mode on; the blur and erase buttons are what turn it off again.
         */
        public void onClick(View view) {
            seekBar.setVisibility(View.GONE);
            if (!zoomMode) {
                zoomMode = true;
            }
        }
    }

    public class ScanCompletedListener implements OnScanCompletedListener {
        public ScanCompletedListener() {
        }

        public void onScanCompleted(String str, Uri uri) {
        }
    }
}
