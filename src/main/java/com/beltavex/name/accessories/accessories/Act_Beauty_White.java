/*
 * Lets the user brush a whitening effect onto chosen parts of a photo using two image views: one
 * holds a fully filtered copy (or the unfiltered original in erase mode), the other an editable
 * layer whose pixels are cleared wherever a stroke lands. onCreate decodes the photo named by the
 * imagePath extra, runs it through a GPUImage filter, and primes both views through applyMode.
 * onTouch either paints on the editable layer or, in zoom mode, sends the gesture to both views.
 * Choosing whiten or erase flattens the two layers into a new editable layer, so earlier strokes
 * survive. Saving composites the layers into temp.png and returns its Uri to the caller.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.imageeffect.PhotoDecoder;
import app.imageeffect.SessionUtils;
import app.imageeffect.TempFilePaths;

import com.beltavex.name.accessories.draw.ImageViewTouchAndDraw;
import com.beltavex.name.accessories.subfile.TouchImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FilterFactory;

import zoom.BaseImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.SetFilterTask;

public class Act_Beauty_White extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Same value as the platform's own cancel code; it is returned from back and from save when
     * nothing was edited.
     */
    public static final int RESULT_CANCELED = 0;
    /** Whitening strength the filter loader reads; nothing sets it, so it stays 0. */
    public static int whiteLevel;

    /**
     * Base layer: the save composite draws its bitmap first, so it shows wherever the editable
     * layer has been cleared.
     */
    public BaseImageView leftView;
    /**
     * Editable layer view: the only view given this activity as touch listener.
     */
    public BaseImageView rightView;
    public Canvas mergeCanvas = null;
    /**
     * Decoded at screen width; its width and height size every bitmap built later.
     */
    public Bitmap originalBitmap = null;
    /**
     * Full-image filter output, used as the base layer in whiten mode.
     */
    public Bitmap whitenedBitmap = null;
    public File tempFile;
    public int imageWidth;
    public int imageHeight;
    public Paint maskPaint;
    public Path strokePath;

    public float lastX;
    public String outputPath;
    public float lastY;
    /**
     * Draws into resultBitmap; onTouch sets its matrix on every event so view-space paths land in
     * bitmap space.
     */
    public Canvas maskCanvas;
    /**
     * Set by any stroke and by choosing whiten or erase; it decides whether save writes a new file
     * and which result code it returns.
     */
    public Boolean changed = Boolean.valueOf(false);

    public LinearLayout zoomLayout;
    public LinearLayout whitenLayout;
    public LinearLayout eraseLayout;
    public LinearLayout doneLayout;

    public Context context;
    /**
     * Read only once, by onCreate's first applyMode call, so the screen opens in whiten mode.
     */
    public int currentMode;

    public Act_Beauty_White() {
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.initialized = false;
        this.zoomMode = false;
        this.currentMode = 1;
        // Result code reported to the caller when the image was edited.
        this.resultCodeChanged = 500;
    }

    /**
     * Flattened composite of both layers, rebuilt on every whiten or erase switch.
     */
    public Bitmap mergedBitmap = null;
    public int resultCodeChanged;
    /**
     * True only between the end of onCreate's setup and the first applyMode call, which consumes
     * it to load the views without flattening.
     */
    public boolean initialized;
    /**
     * Set by the zoom button and cleared by whiten or erase; while true, touches move the image
     * instead of painting.
     */
    public boolean zoomMode;
    /**
     * Editable layer: strokes lower its alpha so the base layer shows through in the composite.
     */
    public Bitmap resultBitmap = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(beauty.camera.beautycamera.beautyplus.R.layout.activity_beautywhite);
        this.context = this;

        // Starts as the input path, so saving an unedited image hands back the same file.
        this.outputPath = getIntent().getStringExtra("imagePath");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PhotoDecoder decoder = new PhotoDecoder();
        this.originalBitmap = decoder.decodeSampled(
                getIntent().getStringExtra("imagePath"),
                metrics.widthPixels
        );

        this.imageWidth = this.originalBitmap.getWidth();
        this.imageHeight = this.originalBitmap.getHeight();

        this.zoomLayout = (LinearLayout) findViewById(beauty.camera.beautycamera.beautyplus.R.id.linWhiteZoom);
        this.whitenLayout = (LinearLayout) findViewById(beauty.camera.beautycamera.beautyplus.R.id.linWhiten);
        this.eraseLayout = (LinearLayout) findViewById(beauty.camera.beautycamera.beautyplus.R.id.linWhiteDone);
        this.leftView = (ImageViewTouchAndDraw) findViewById(beauty.camera.beautycamera.beautyplus.R.id.mViewWhite1);
        this.rightView = (ImageViewTouchAndDraw) findViewById(beauty.camera.beautycamera.beautyplus.R.id.mViewWhite2);
        this.doneLayout = (LinearLayout) findViewById(beauty.camera.beautycamera.beautyplus.R.id.linDoneWhite);
        final TouchImageView whitenedImageView = (TouchImageView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.touch_image);

        // Only the editable view takes touches; the base view moves only when zoom mode forwards
        // events to it.
        this.rightView.setOnTouchListener(this);
        GPUImage gpuImage;
        Bitmap srcBmp = this.originalBitmap;
        Bitmap whitenedBitmap;
        try {
            final FilterFactory filterFactory = new FilterFactory();
            gpuImage = new GPUImage(this);
            GPUImageFilter filter = gpuImage.filter = filterFactory.createFilter(context);
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new SetFilterTask(renderer, filter));
            gpuImage.currentBitmap = srcBmp;
            gpuImage.renderer.setImageBitmap(srcBmp, false);
            // Renders the whole photo through the filter that FilterFactory supplies.
            whitenedBitmap = gpuImage.getBitmapWithFilterApplied(srcBmp);
        } catch (Exception exc) {
            whitenedBitmap = null;
        } catch (OutOfMemoryError memError) {
            whitenedBitmap = null;
        }
        // When whitening fails with an exception or runs out of memory, there is no layer to edit,
        // so the screen closes with nothing changed.
        this.whitenedBitmap = whitenedBitmap;
        if (whitenedBitmap == null) {
            finish();
            return;
        }

        // With alpha 0 and DST_IN, each drawn pixel multiplies the destination's alpha by zero, so
        // strokes make resultBitmap transparent. The blur gives the edges partial alpha, which
        // softens the brush.
        this.maskPaint = new Paint();
        this.maskPaint.setAlpha(0);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setStyle(Paint.Style.STROKE);
        this.maskPaint.setStrokeJoin(Paint.Join.ROUND);
        this.maskPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width set here is overridden to 55 on every touch down.
        this.maskPaint.setStrokeWidth(30.0f);
        this.maskPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        this.maskPaint.setFilterBitmap(false);

        this.strokePath = new Path();

        // Starts as a copy of the original, so before any stroke the composite looks exactly like
        // the input photo.
        this.resultBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas();
        this.maskCanvas.setBitmap(this.resultBitmap);
        this.maskCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);

        this.initialized = true;
        // Because initialized is true, this only loads whitenedBitmap as the base and resultBitmap
        // as the editable layer.
        applyMode(0, this.currentMode);

        final ImageView imgWhiteZoom = (ImageView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.imgWhiteZoom);
        final ImageView imgWhiten = (ImageView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.imgWhiten);
        final ImageView imgWhiteErase = (ImageView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.imgWhiteErase);
        final TextView txtWhiteZoom = (TextView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.txtWhiteZoom);
        final TextView txtWhiten = (TextView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.txtWhiten);
        final TextView txtWhiteErase = (TextView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.txtWhiteErase);
        final TextView txtHeaderWhite = (TextView) findViewById(beauty.camera.beautycamera.beautyplus.R.id.txtHeaderWhite);


        // Whiten and erase both flatten and switch the base image; the zoom button only raises the
        // zoom flag.
        this.whitenLayout.setOnClickListener(new Act_Beauty_White.WhitenClickListener());
        this.eraseLayout.setOnClickListener(new Act_Beauty_White.EraseClickListener());
        this.doneLayout.setOnClickListener(new Act_Beauty_White.SaveClickListener());
        this.zoomLayout.setOnClickListener(new Act_Beauty_White.ZoomClickListener());
    }

    public void onBackPressed() {
        SessionUtils.release();
        // Reports cancellation with an empty intent, whatever was painted.
        setResult(RESULT_CANCELED, new Intent());
        this.changed = Boolean.valueOf(false);
        finish();
    }

    public void onDestroy() {
        super.onDestroy();

        // Frees the bitmaps this screen owns; already released or recycled ones are skipped.
        if (this.resultBitmap != null && !this.resultBitmap.isRecycled()) {
            this.resultBitmap.recycle();
            this.resultBitmap = null;
            System.gc();
        }

        if (this.mergedBitmap != null && !this.mergedBitmap.isRecycled()) {
            this.mergedBitmap.recycle();
            this.mergedBitmap = null;
            System.gc();
        }

        if (this.whitenedBitmap != null && !this.whitenedBitmap.isRecycled()) {
            this.whitenedBitmap.recycle();
            this.whitenedBitmap = null;
            System.gc();
        }

        if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
            this.originalBitmap.recycle();
            this.originalBitmap = null;
            System.gc();
        }
    }

    /**
     * Returns true for painted events; zoom events return whatever the touched view's own handler
     * returns.
     */
    public boolean onTouch(View v, MotionEvent event) {

        // Only strokes change the image; zooming and panning leave it as it was.
        if (!this.zoomMode) {
            this.changed = Boolean.valueOf(true);
        }

        ImageViewTouchAndDraw currentView = (ImageViewTouchAndDraw) v;
        currentView.setScaleType(ImageView.ScaleType.MATRIX);

        // Both views are forced to matrix scaling and image mode and get the same event, so they
        // pan and zoom together and stay aligned.
        if (this.zoomMode) {
            this.leftView.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                ((ImageViewTouchAndDraw) this.leftView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                ((ImageViewTouchAndDraw) this.rightView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                this.leftView.onTouchEvent(event);
                return currentView.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                // A rejected gesture is dropped and reported as unhandled.
                return false;
            }
        } else {
            // Map touch coordinates from view space into bitmap space
            Matrix localMatrix1 = new Matrix();
            Matrix localMatrix2 = new Matrix(currentView.getImageMatrix());
            localMatrix1.reset();
            float[] arrayOfFloat1 = new float[9];
            localMatrix2.getValues(arrayOfFloat1);
            // Inverts in place; only the inverse's scale entries (indices 0 and 4) are used, while
            // the translation comes from the forward matrix.
            localMatrix2.invert(localMatrix2);
            float[] arrayOfFloat2 = new float[9];
            localMatrix2.getValues(arrayOfFloat2);
            localMatrix1.postTranslate(-arrayOfFloat1[2], -arrayOfFloat1[5]);
            localMatrix1.postScale(arrayOfFloat2[0], arrayOfFloat2[4]);
            this.maskCanvas.setMatrix(localMatrix1);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float touchX = event.getX();
                    float touchY = event.getY();
                    this.strokePath.reset();
                    this.strokePath.moveTo(touchX, touchY);
                    this.lastX = touchX;
                    this.lastY = touchY;
                    // Width is in view units and shrinks under the canvas scale: at zoom 2 a
                    // stroke covers 27.5 bitmap pixels.
                    this.maskPaint.setStrokeWidth(55.0f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float deltaX = Math.abs(moveX - this.lastX);
                    float deltaY = Math.abs(moveY - this.lastY);
                    // Moves under one pixel on both axes are ignored, which keeps lastX and lastY
                    // at the last drawn point.
                    if (deltaX >= 1.0f || deltaY >= 1.0f) {
                        // Curves from the previous point's midpoint to the new midpoint, with the
                        // previous point as control. Example: lastX 10 and moveX 14 end the
                        // segment at 12, where the next segment starts.
                        this.strokePath.quadTo(this.lastX, this.lastY, (this.lastX + moveX) / 2.0f, (this.lastY + moveY) / 2.0f);
                        // Each short segment is drawn at once and the path restarted, so the path
                        // never grows with stroke length.
                        this.maskCanvas.drawPath(this.strokePath, this.maskPaint);
                        this.strokePath.reset();
                        this.strokePath.moveTo((this.lastX + moveX) / 2.0f, (this.lastY + moveY) / 2.0f);
                        this.lastX = moveX;
                        this.lastY = moveY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    this.strokePath.reset();
                    break;
            }

            // Setting the bitmap again makes the view show the freshly cleared pixels.
            currentView.setImageBitmap(this.resultBitmap);
            return true;
        }
    }

    /**
     * Switches to erase mode: strokes then reveal the unfiltered original, which undoes whitening.
     */
    public class EraseClickListener implements View.OnClickListener {
        public void onClick(View v) {
            Act_Beauty_White.this.changed = Boolean.valueOf(true);
            Act_Beauty_White.this.zoomMode = false;
            // The first argument is non-zero, so the current layers are flattened before the base
            // becomes originalBitmap.
            Act_Beauty_White.this.applyMode(1, 2);
        }
    }

    public class ZoomClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (!Act_Beauty_White.this.zoomMode) {
                Act_Beauty_White.this.zoomMode = true;
            }
        }
    }


    /**
     * mode 1 puts whitenedBitmap under the editable layer and mode 2 puts originalBitmap there.
     * The first call after setup only loads the views; later calls with non-zero flatten bake
     * existing strokes into a new editable layer.
     */
    public void applyMode(int flatten, int mode) {
        if (this.initialized) {
            // Cleared at once, so every later call takes the flattening branch.
            this.initialized = false;
            if (mode == 1) {
                this.leftView.setImageBitmap(this.whitenedBitmap, true);
                this.rightView.setImageBitmap(this.resultBitmap, true);
            } else if (mode == 2) {
                this.leftView.setImageBitmap(this.originalBitmap, true);
                this.rightView.setImageBitmap(this.resultBitmap, true);
            }
        } else if (flatten != 0) {
            // Reads the base image from the view itself, which may be either whitened or original
            // depending on the previous mode.
            Bitmap bitmap = ((BitmapDrawable) this.leftView.getDrawable()).getBitmap();
            Bitmap rightBitmap = ((BitmapDrawable) this.rightView.getDrawable()).getBitmap();
            if (this.mergedBitmap != null) {
                this.mergedBitmap.recycle();
                this.mergedBitmap = null;
            }
            this.mergedBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            this.mergeCanvas = new Canvas();
            this.mergeCanvas.setBitmap(this.mergedBitmap);
            this.mergeCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            // Base first, editable layer on top: the flattened result is what the user currently
            // sees.
            this.mergeCanvas.drawBitmap(rightBitmap, 0.0F, 0.0F, null);
            if (this.resultBitmap != null) {
                this.resultBitmap.recycle();
                this.resultBitmap = null;
                // Replaced by a new fully transparent bitmap, which the merged image is drawn into
                // below.
                this.resultBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            }
            this.maskCanvas = new Canvas();
            this.maskCanvas.setBitmap(this.resultBitmap);
            this.maskCanvas.drawBitmap(this.mergedBitmap, 0.0F, 0.0F, null);
            if (mode == 1){
                this.leftView.setImageBitmap(this.whitenedBitmap);
                this.rightView.setImageBitmap(this.resultBitmap);
                // Touch is reattached to the editable view after its bitmap changes.
                this.rightView.setOnTouchListener(this);
            }else if (mode == 2)
             {
                this.leftView.setImageBitmap(this.originalBitmap);
                this.rightView.setImageBitmap(this.resultBitmap);
                this.rightView.setOnTouchListener(this);
            }
        }
    }

    /**
     * Saves when an edit happened, then returns the resulting file's Uri and closes; if that file
     * is missing, the screen stays open.
     */
    public class SaveClickListener implements View.OnClickListener {

        public void onClick(View v) {
            Bitmap localBitmap;
            if (Act_Beauty_White.this.changed) {
                // Composite at full image size: base layer first, then the editable layer with its
                // cleared pixels.
                localBitmap = Bitmap.createBitmap(Act_Beauty_White.this.originalBitmap.getWidth(), Act_Beauty_White.this.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap leftBitmap = ((BitmapDrawable) Act_Beauty_White.this.leftView.getDrawable()).getBitmap();
                Canvas localCanvas = new Canvas();
                localCanvas.setBitmap(localBitmap);
                localCanvas.drawBitmap(leftBitmap, 0.0F, 0.0F, null);
                localCanvas.drawBitmap(Act_Beauty_White.this.resultBitmap, 0.0F, 0.0F, null);
                // resultBitmap now refers to the composite, which is written out below.
                Act_Beauty_White.this.resultBitmap = localBitmap;

                localBitmap = Act_Beauty_White.this.resultBitmap;
                new File(TempFilePaths.directory).mkdirs();
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                localOptions.inSampleSize = 5;
                // Always the same name, so each save overwrites the previous temp.png.
                Act_Beauty_White.this.outputPath = (String.valueOf(TempFilePaths.directory) + File.separator + "temp.png");
                Act_Beauty_White.this.tempFile = new File(Act_Beauty_White.this.outputPath);
                // An existing file is deleted and recreated, so the stream below starts from an
                // empty file.
                if (Act_Beauty_White.this.tempFile.exists()) {
                    Act_Beauty_White.this.tempFile.delete();
                    try {
                        Act_Beauty_White.this.tempFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Act_Beauty_White.this.tempFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try (BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(Act_Beauty_White.this.tempFile))) {
                    // PNG is lossless; the quality value 100 has no effect on it.
                    localBitmap.compress(Bitmap.CompressFormat.PNG, 100, localBufferedOutputStream);
                    localBufferedOutputStream.flush();
                    // Registers the new file with the media scanner; the listener does nothing on
                    // completion.
                    MediaScannerConnection.scanFile(Act_Beauty_White.this, new String[]{Act_Beauty_White.this.tempFile.toString()}, null,
                            new Act_Beauty_White.MediaScanListener());
                } catch (Exception localException) {
                    // A failed write leaves no file, so the check below keeps the screen open.
                    localException.printStackTrace();
                    Act_Beauty_White.this.tempFile.delete();
                }
                Act_Beauty_White.this.outputPath = Act_Beauty_White.this.outputPath;
            }
            // When nothing changed this is the incoming image path, so the caller gets its own
            // file back.
            File localFile = new File(Act_Beauty_White.this.outputPath);
            if (localFile.exists()) {
                Uri localUri = Uri.fromFile(localFile);
                Intent localObject = new Intent();
                localObject.setData(localUri);
                // 500 signals an edited image; otherwise the Uri comes back with RESULT_CANCELED.
                if (Act_Beauty_White.this.changed) {
                    Act_Beauty_White.this.setResult(Act_Beauty_White.this.resultCodeChanged, localObject);
                } else {
                    Act_Beauty_White.this.setResult(RESULT_CANCELED, localObject);
                }
                Act_Beauty_White.this.changed = Boolean.valueOf(false);
                Act_Beauty_White.this.finish();
            }
        }
    }

    /**
     * Completion callback for the media scan; it ignores the path and Uri it receives.
     */
    public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public MediaScanListener() {
        }

        public void onScanCompleted(String path, Uri uri) {
        }
    }

    /**
     * Switches to whiten mode: strokes then reveal the filtered copy.
     */
    public class WhitenClickListener implements View.OnClickListener {
        public void onClick(View v) {
            Act_Beauty_White.this.changed = Boolean.valueOf(true);
            Act_Beauty_White.this.zoomMode = false;
            // Flattens any strokes made in erase mode before whitenedBitmap becomes the base
            // again.
            Act_Beauty_White.this.applyMode(1, 1);
        }
    }
}
