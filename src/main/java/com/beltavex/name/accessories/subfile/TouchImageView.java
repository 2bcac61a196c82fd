package com.beltavex.name.accessories.subfile;

import android.content.Context;
import android.util.AttributeSet;

import zoom.BaseImageView;

/**
 * An image view the user pans and pinch-zooms.
 */
public class TouchImageView extends BaseImageView {
    /**
     * All pan and zoom handling comes from BaseImageView; this adds none.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
