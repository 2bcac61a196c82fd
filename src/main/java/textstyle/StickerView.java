/*
 * Draws one bitmap through a translate-only matrix and reports taps to an OperationListener. The
 * matrix is set lazily: getFrame centres the bitmap the first time it runs with a measured width,
 * and positioned keeps it from re-centring, so drags add onto that start. onTouchEvent claims a
 * gesture only on a down on the delete circle or inside the frame; the move events that follow
 * shift the matrix by the distance since the previous event.
 */
package textstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the photo: its bitmap, first centred, moved by dragging. In edit mode it
 * shows a frame with a delete control (a cross in a circle) on its top right corner. Touches
 * outside the sticker pass on to the views below.
 */
public class StickerView extends View {
    /**
     * Radius in pixels, not dp, used both to draw the delete circle and to hit-test it.
     */
    public static final float DELETE_RADIUS = 24f;

    public interface OperationListener {
        void select(StickerView sticker);

        void delete();

        void bringToFront(StickerView sticker);
    }

    /**
     * Has to be set before getFrame runs; onDraw and onTouchEvent return early while it is null.
     */
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public boolean positioned;
    public OperationListener operationListener;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing positioned makes the next getFrame centre the new bitmap again.
        positioned = false;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Takes its size only when given exactly, so a wrapping frame keeps its photo's size and then
     * stretches the sticker over it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** The sticker's bounds in view coordinates. */
    public RectF getFrame() {
        if (!positioned && getWidth() > 0) {
            // Centring example: a 1080x1920 view and a 200x100 bitmap give a translation of (440,
            // 910).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            positioned = true;
        }
        RectF frame = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(frame);
        return frame;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF frame = getFrame();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            canvas.drawRect(frame, framePaint);
            canvas.drawCircle(frame.right, frame.top, DELETE_RADIUS, deletePaint);
            float arm = DELETE_RADIUS / 2;
            canvas.drawLine(frame.right - arm, frame.top - arm, frame.right + arm, frame.top + arm, framePaint);
            canvas.drawLine(frame.right - arm, frame.top + arm, frame.right + arm, frame.top - arm, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF frame = getFrame();
            // The delete test comes before the frame test, so a tap on the outer half of the
            // circle, outside the frame, still deletes; delete is not told which sticker was
            // tapped.
            if (inEdit && Math.hypot(x - frame.right, y - frame.top) <= DELETE_RADIUS) {
                operationListener.delete();
                return true;
            }
            // Returning false on the down event leaves the rest of that gesture to the views
            // below.
            if (!frame.contains(x, y)) {
                return false;
            }
            operationListener.select(this);
            operationListener.bringToFront(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // lastX and lastY hold the previous event's point, so each move adds only the step
            // since then.
            matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
