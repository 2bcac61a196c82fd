package com.beltavex.name.accessories.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import zoom.BaseImageView;

/**
 * The editors' image view. In IMAGE mode touches pan and zoom the picture; in DRAW mode the view
 * only shows it and the screen's touch listener paints the strokes.
 */
public class ImageViewTouchAndDraw extends BaseImageView {
    public enum DrawMode {
        DRAW, IMAGE
    }

    /**
     * DRAW by default, so a new view ignores pan and zoom until set to IMAGE.
     */
    public DrawMode drawMode = DrawMode.DRAW;

    public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(DrawMode drawMode) {
        this.drawMode = drawMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In DRAW mode the short-circuit keeps the base class from seeing the touch, and false
        // leaves it unconsumed.
        return drawMode == DrawMode.IMAGE && super.onTouchEvent(event);
    }
}
