package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the SimpleCropView library's crop view: shows the image fitted into the view with a
 * centred crop frame of the mode's ratio, turns the image and returns the pixels inside the frame.
 */
public class CropImageView extends View {

    /** Frame ratio width:height; 0:0 takes the whole image. */
    public enum CropMode {
        FIT_IMAGE(0, 0), FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
        RATIO_16_9(16, 9), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1), CUSTOM(0, 0);

        public final int ratioX;
        public final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /** True while an animation moves the image; the frame is hidden meanwhile. */
    public boolean isRotating;
    /** Angle of the shown image in degrees. */
    public float angle;
    /** Scale of the shown image. */
    public float scale = 1.0f;
    /** Frame an animation started from, null when none runs. */
    public RectF initialFrameRect;
    /** View width and height the image is laid out for. */
    public int viewWidth;
    public int viewHeight;

    private Bitmap bitmap;
    private CropMode mode = CropMode.FREE;
    private int ratioX;
    private int ratioY;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0f);
        framePaint.setColor(0xFFFFFFFF);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        ratioX = mode.ratioX;
        ratioY = mode.ratioY;
        invalidate();
    }

    /** Custom frame ratio ratioX:ratioY. */
    public void setCustomRatio(int ratioX, int ratioY) {
        mode = CropMode.CUSTOM;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        angle = 0.0f;
        setupLayout(viewWidth, viewHeight);
    }

    /** Turns the image a quarter: 1 clockwise, 4 anticlockwise. */
    public void rotateImage(int direction) {
        if (bitmap == null) {
            return;
        }
        Matrix turn = new Matrix();
        // Any direction but 4 turns clockwise; SimpleCropView takes a RotateDegrees value, not an
        // int.
        turn.setRotate(direction == 4 ? -90.0f : 90.0f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true);
        setupLayout(viewWidth, viewHeight);
    }

    /** Lays the image out for a view of width x height: fitted at the angle and centred. */
    public void setupLayout(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (bitmap != null && width > 0 && height > 0) {
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Matrix turn = new Matrix();
            turn.setRotate(angle);
            turn.mapRect(bounds);
            scale = Math.min(width / bounds.width(), height / bounds.height());
        }
        setMatrix();
        invalidate();
    }

    /** Builds the image matrix from the angle and scale, centred in the view. */
    public void setMatrix() {
        if (bitmap == null) {
            return;
        }
        matrix.setTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(viewWidth / 2.0f, viewHeight / 2.0f);
    }

    /** The pixels inside the frame; a circle on a transparent ground in CIRCLE mode. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frame();
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        if (mode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawOval(0, 0, frame.width(), frame.height(), paint);
        return circle;
    }

    /** The largest centred frame of the ratio, in bitmap coordinates. */
    private Rect frame() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // FREE gives a fixed frame over the whole image here; SimpleCropView lets the user reshape
        // a FREE frame to any ratio.
        if (ratioX == 0) {
            return new Rect(0, 0, width, height);
        }
        // The frame always stays centred at its largest size; SimpleCropView lets the user drag
        // and resize it.
        int frameWidth = Math.min(width, height * ratioX / ratioY);
        int frameHeight = Math.min(height, width * ratioY / ratioX);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupLayout(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!isRotating) {
            RectF shown = new RectF(frame());
            matrix.mapRect(shown);
            if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) {
                canvas.drawOval(shown, framePaint);
            } else {
                canvas.drawRect(shown, framePaint);
            }
        }
    }
}
