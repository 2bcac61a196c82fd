package zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stands in for the zoomable image view library's base view: shows a bitmap fitted to the view and
 * pans (one finger) and pinch-zooms (two fingers) it through the image matrix.
 */
public class BaseImageView extends ImageView {

    private boolean fitPending;
    private float focusX;
    private float focusY;
    private float span;

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows bitmap; with fit it is scaled and centred into the view, else the matrix stays. */
    public void setImageBitmap(Bitmap bitmap, boolean fit) {
        setImageBitmap(bitmap);
        fitPending = fit;
        fit();
    }

    private void fit() {
        if (!fitPending || getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        fitPending = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // a finger going up no longer counts
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float x = 0;
        float y = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        float newSpan = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                newSpan += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y);
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(x - focusX, y - focusY);
            if (span > 0 && newSpan > 0) {
                matrix.postScale(newSpan / span, newSpan / span, x, y);
            }
            setImageMatrix(matrix);
        }
        focusX = x;
        focusY = y;
        span = newSpan;
        return true;
    }
}
