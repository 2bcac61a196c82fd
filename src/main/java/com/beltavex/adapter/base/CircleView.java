/*
 * Draws one circle with a default Paint, centred at (width/2, width/2) with radius 0.3 × width; a
 * 200-pixel-wide view gives centre (100,100) and radius 60.
 */
package com.beltavex.adapter.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View

{

    public Paint paint;

    public CircleView(Context context,
                      AttributeSet attrs)
    {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        canvas.drawCircle(getWidth() / 2, getWidth() / 2,
                getWidth() * 0.3f, paint);
    }
}
