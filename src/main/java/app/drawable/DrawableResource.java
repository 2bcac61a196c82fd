package app.drawable;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A base resource implementation that wraps the given {@link android.graphics.drawable.Drawable} instance.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Objects.requireNonNull(drawable, "Drawable must not be null!");
    }

    @Override
    public Object get() {
        // Each call builds a new Drawable from the wrapped one's constant state; a drawable
        // without one is returned itself.
        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) {
            return drawable;
        }
        return state.newDrawable();
    }
}
