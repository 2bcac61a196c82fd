/*
 * Lets the user paint a whitening effect onto chosen parts of a photo by stacking two image views.
 * The GPUImage-filtered copy sits in the lower view, and an editable copy of the original,
 * tempBitmap, sits in the upper one. Strokes in onTouch punch transparent holes in tempBitmap so
 * the lower layer shows through. mApplyMode switches the lower layer between the filtered image
 * (mode 1) and the original (mode 2), first flattening both layers into tempBitmap when asked, so
 * painting with mode 2 over a flattened result brings original pixels back. Zoom mode forwards
 * each touch to both views so they pan and scale together, and onDestroy recycles the bitmaps.
 */
package com.beltavex.name.accessories.accessories;

import android.app.Activity;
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
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import beauty.camera.beautycamera.beautyplus.R;

import com.beltavex.name.accessories.draw.ImageViewTouchAndDraw;

import app.listeners.FilterFactory;
import helpers.ApplyClickListener;
import helpers.EraseClickListener;
import helpers.DoneClickListener;
import helpers.ZoomClickListener;

import zoom.BaseImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.SetFilterTask;

public class WhittenFaceActivity extends Activity implements View.OnTouchListener {
    public File file;
    /**
     * Filtered rendering of the source; the lower layer in mode 1.
     */
    public Bitmap whittenImage_00 = null;
    /**
     * Decoded original; its size sets imageWidth and imageHeight, and it is the lower layer in
     * mode 2.
     */
    public Bitmap whittenImage_01=null;
    public int maxSize = 500;
    /**
     * Upper, editable layer; onTouch clears pixels in it through mCanvas.
     */
    public Bitmap tempBitmap = null;
    /**
     * Set by any touch made outside zoom mode, and cleared on back.
     */
    public Boolean touched = Boolean.valueOf(false);
    public String imagePath;
    public Paint mPaint;
    public Path mPath;
    /**
     * Draws onto tempBitmap; onTouch replaces its matrix on every event so that view coordinates
     * land on bitmap pixels.
     */
    public Canvas mCanvas;
    public Context context;
    public int defalt=1,imageHeight=0,imageWidth=0;
    /**
     * mResetModeCalled makes the next mApplyMode call only swap the shown bitmaps. mIsZoomEnable
     * routes touches to pan and zoom instead of painting.
     */
    public boolean mResetModeCalled = false, mIsZoomEnable = false;
    public BaseImageView imgView_00, imgView_01;
    public Canvas mTempCanvas=null;
    /**
     * Scratch bitmap that holds the flattened layers during mApplyMode.
     */
    public Bitmap tempImage=null;
    /**
     * Last touch point in view coordinates; the next move uses it as the curve's control point.
     */
    public float m_pixelX, m_pixelY;
    public int m_ColorPrimary,m_ColorAccent;
    public LinearLayout mApply,mErase,mZoom,done;
    public ImageView zoomImage;
    public ImageView applyImage;
    public ImageView eraseImage;
    public TextView zoomText;
    public TextView applyText;
    public TextView eraseText;

    /**
     * A non-zero i means flatten: the bitmaps now shown in both views are drawn, lower then upper,
     * into a fresh tempImage, and that composite is copied into tempBitmap so earlier strokes
     * become permanent. The reset path skips both flattening and touch registration, and any mode
     * other than 1 or 2 leaves the views as they are.
     */
    public void mApplyMode(int i,int mode) {
        if (mResetModeCalled) {
            mResetModeCalled = false;
            if (mode == 1) {
                imgView_00.setImageBitmap(whittenImage_00, true);
                imgView_01.setImageBitmap(tempBitmap, true);
                return;
            } else if (mode == 2) {
                imgView_00.setImageBitmap(whittenImage_01, true);
                imgView_01.setImageBitmap(tempBitmap, true);
                return;
            } else {
                return;
            }
        }
        if (i != 0) {
            // Both views must be showing BitmapDrawables here, or these casts fail.
            Bitmap image_00=(Bitmap) ((BitmapDrawable) imgView_00.getDrawable()).getBitmap();
            Bitmap image_01=(Bitmap) ((BitmapDrawable) imgView_01.getDrawable()).getBitmap();
            Bitmap tImage = tempImage;
            if (tImage != null) {
                tImage.recycle();
                tempImage = null;
            }
            // Both layers are drawn at 0,0 into a canvas of the source's size; for example, a
            // 1000x800 photo gives a 1000x800 tempImage.
            tempImage = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            mTempCanvas = new Canvas();
            mTempCanvas.setBitmap(tempImage);
            mTempCanvas.drawBitmap(image_00, 0.0f, 0.0f, null);
            mTempCanvas.drawBitmap(image_01, 0.0f, 0.0f, null);
            Bitmap bitmap = tempBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                tempBitmap = null;
                tempBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            }
            mCanvas = new Canvas();
            mCanvas.setBitmap(tempBitmap);
            // tempBitmap now holds the composite, so the upper layer alone shows the current
            // result.
            mCanvas.drawBitmap(tempImage, 0.0f, 0.0f, null);
        }
        if (mode == 1) {
            imgView_00.setImageBitmap(whittenImage_00);
            imgView_01.setImageBitmap(tempBitmap);
            imgView_01.setOnTouchListener(this);
        } else if (mode == 2) {
            imgView_00.setImageBitmap(whittenImage_01);
            imgView_01.setImageBitmap(tempBitmap);
            imgView_01.setOnTouchListener(this);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a cancelled result and clears touched before the screen closes.
        setResult(RESULT_CANCELED, new Intent());
        touched = Boolean.valueOf(false);
        finish();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_whitten);
        context = this;
        // The caller must pass a decodable image path under "imagePath", since its width and
        // height are read straight away.
        imagePath = getIntent().getStringExtra("imagePath");
        whittenImage_01 = BitmapFactory.decodeFile(imagePath);
        imageWidth = whittenImage_01.getWidth();
        imageHeight = whittenImage_01.getHeight();
        mZoom = (LinearLayout) findViewById(R.id.whitten_button_zoom_img);
        mApply = (LinearLayout) findViewById(R.id.whitten_button_apply_whitten);
        mErase = (LinearLayout) findViewById(R.id.whitten_button_erasor_img);
        imgView_00 = (ImageViewTouchAndDraw) findViewById(R.id.whittenimg);
        imgView_01 = (ImageViewTouchAndDraw) findViewById(R.id.whittenimg1);
        done = (LinearLayout) findViewById(R.id.whittenteeth_done_btn);
        imgView_01.setOnTouchListener(this);
        final Bitmap bitmap = whittenImage_01;
        Bitmap bitmap_2 = null;
        // Render the whitened version of the source image; if filtering fails, the screen closes
        // with nothing changed.
        try {
            final FilterFactory filterFactory = new FilterFactory();
            final GPUImage gpuImage = new GPUImage(this);
            GPUImageFilter filter = gpuImage.filter = filterFactory.createFilter(context);
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new SetFilterTask(renderer, filter));
            gpuImage.currentBitmap = bitmap;
            gpuImage.renderer.setImageBitmap(bitmap, false);
            bitmap_2 = gpuImage.getBitmapWithFilterApplied(bitmap);
        } catch (Exception | OutOfMemoryError unused) {
        }
        whittenImage_00 = bitmap_2;
        if (bitmap_2 == null) {
            finish();
            return;
        }
        this.mPaint = new Paint();
        // DST_IN keeps destination pixels scaled by the paint's alpha; with alpha 0, every stroke
        // clears tempBitmap to transparent where it passes, exposing the lower view.
        this.mPaint.setAlpha(0);
        this.mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.mPaint.setAntiAlias(true);
        Paint paint_instance = this.mPaint;
        paint_instance.setStyle(Paint.Style.STROKE);
        paint_instance.setStrokeJoin(Paint.Join.ROUND);
        paint_instance.setStrokeCap(Paint.Cap.ROUND);
        // Round joins and caps with a 15 px normal blur give soft-edged strokes; each ACTION_DOWN
        // replaces this width with 55.
        paint_instance.setStrokeWidth(30.0f);
        paint_instance.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        this.mPaint.setFilterBitmap(false);
        this.mPath = new Path();
        // The upper layer starts as a full copy of the original, so nothing looks changed until
        // the user paints.
        tempBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas();
        mCanvas.setBitmap(tempBitmap);
        mCanvas.drawBitmap(whittenImage_01, 0.0f, 0.0f, null);
        // Forcing the reset path makes this first call only place the layers for the default mode
        // 1, with no flattening.
        mResetModeCalled = true;
        mApplyMode(0,defalt);
        // Theme colours are kept in fields of this activity, and the click listeners below are
        // given the activity.
        m_ColorPrimary = getResources().getColor(R.color.colorPrimary);
        m_ColorAccent = getResources().getColor(R.color.colorAccent);
        zoomImage = (ImageView) findViewById(R.id.img_whittenZoom);
        applyImage = (ImageView) findViewById(R.id.img_whittenApply);
        eraseImage = (ImageView) findViewById(R.id.img_whittenErase);
        zoomText = (TextView) findViewById(R.id.txt_whittenZoom);
        applyText = (TextView) findViewById(R.id.txt_whittenApply);
        eraseText = (TextView) findViewById(R.id.txt_whittenErase);
        TextView editText = (TextView) findViewById(R.id.txt_whittenEdit);
        mApply.setOnClickListener(new ApplyClickListener(this));
        mErase.setOnClickListener(new EraseClickListener(this));
        done.setOnClickListener(new DoneClickListener(this));
        mZoom.setOnClickListener(new ZoomClickListener(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles each of the four bitmaps that is set and not yet recycled, then drops its
        // reference.
        Bitmap mbitmap_00 = tempBitmap;
        if (mbitmap_00 != null && !mbitmap_00.isRecycled()) {
            tempBitmap.recycle();
            tempBitmap = null;
            System.gc();
        }
        Bitmap mbitmap_01 = tempImage;
        if (mbitmap_01 != null && !mbitmap_01.isRecycled()) {
            tempImage.recycle();
            tempImage = null;
            System.gc();
        }
        Bitmap mbitmap_02 = whittenImage_00;
        if (mbitmap_02 != null && !mbitmap_02.isRecycled()) {
            whittenImage_00.recycle();
            whittenImage_00 = null;
            System.gc();
        }
        Bitmap mbitmap_03 = whittenImage_01;
        if (mbitmap_03 != null && !mbitmap_03.isRecycled()) {
            whittenImage_01.recycle();
            whittenImage_01 = null;
            System.gc();
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only strokes change the image; zooming and panning leave it as it was.
        if (!mIsZoomEnable) {
            this.touched = Boolean.valueOf(true);
        }
        ImageViewTouchAndDraw imgView_touch = (ImageViewTouchAndDraw) view;
        // In zoom mode both views switch to matrix scaling and image draw mode, and the same event
        // goes to each, so the layers pan and scale in step; the upper view's result is returned.
        // An IllegalArgumentException from that handling is caught, and the event is then reported
        // as unhandled.
        if (mIsZoomEnable) {
            imgView_touch.setScaleType(ImageView.ScaleType.MATRIX);
            imgView_00.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                ((ImageViewTouchAndDraw) imgView_00).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                ((ImageViewTouchAndDraw) imgView_01).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                imgView_00.onTouchEvent(motionEvent);
                return ((ImageViewTouchAndDraw) view).onTouchEvent(motionEvent);
            } catch (IllegalArgumentException unused) {
                return false;
            }
        } else {
            // Map view touch coordinates onto the bitmap drawn by the canvas
            Matrix m = new Matrix();
            Matrix invert = new Matrix(((ImageViewTouchAndDraw) imgView_touch).getImageMatrix());
            m.reset();
            float[] values = new float[9];
            invert.getValues(values);
            invert.invert(invert);
            float[] invValues = new float[9];
            invert.getValues(invValues);
            // Example: an image matrix with scale 2 and translation (100, 40) inverts to scale
            // 0.5. A touch at (300, 140) becomes (200, 100) after the translate and (100, 50)
            // after the scale, which is the matching bitmap pixel. Only the scale and translation
            // entries are used.
            m.postTranslate(-values[2], -values[5]);
            m.postScale(invValues[0], invValues[4]);
            mCanvas.setMatrix(m);
            int action = motionEvent.getAction();
            // A new stroke starts at the touch point with a 55 px width.
            if (action == MotionEvent.ACTION_DOWN) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                this.mPath.reset();
                this.mPath.moveTo(x, y);
                this.m_pixelX = x;
                this.m_pixelY = y;
                this.mPaint.setStrokeWidth(55.0f);
            } else if (action == MotionEvent.ACTION_UP) {
                // Lifting the finger drops the path; pixels already cleared stay cleared.
                this.mPath.reset();
            } else if (action == MotionEvent.ACTION_MOVE) {
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                float dx = Math.abs(x2 - this.m_pixelX);
                float dy = Math.abs(y2 - this.m_pixelY);
                // Moves of under 1 px on both axes are ignored.
                if (dx >= 1.0f || dy >= 1.0f) {
                    Path path = this.mPath;
                    float f = this.m_pixelX;
                    float f3 = this.m_pixelY;
                    // Each segment curves from the previous midpoint to the new midpoint, with the
                    // previous point as control, and is drawn at once. For example, last point
                    // (10, 10) and new point (20, 14) end the curve at (15, 12), where the next
                    // segment starts. Resetting after each draw means every segment is stroked
                    // only once.
                    path.quadTo(f, f3, (f + x2) / 2.0f, (f3 + y2) / 2.0f);
                    this.mCanvas.drawPath(this.mPath, this.mPaint);
                    this.mPath.reset();
                    this.mPath.moveTo((this.m_pixelX + x2) / 2.0f, (this.m_pixelY + y2) / 2.0f);
                    this.m_pixelX = x2;
                    this.m_pixelY = y2;
                }
            }
            // Setting the bitmap again refreshes the upper view with the newly cleared pixels; in
            // paint mode the event is always consumed.
            imgView_touch.setImageBitmap(tempBitmap);
            return true;
        }
    }
}
