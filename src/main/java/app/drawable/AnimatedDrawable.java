/*
 * Base drawable that can be animated, set to a chosen frame and asked whether it is ready.
 */
package app.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract void setFrame(int frameNum);
    public abstract boolean isReady();
}
