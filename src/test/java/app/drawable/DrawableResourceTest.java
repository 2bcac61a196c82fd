/*
 * Checks three things about DrawableResource.get and its constructor: get hands out a fresh
 * Drawable built from the wrapped drawable's ConstantState on each call, a null drawable is
 * rejected in the constructor, and a drawable with no constant state is returned as it is.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableResourceTest {
    /**
     * Size and recycling are stubbed because only get() and the constructor are under test.
     */
    private static class Resource extends DrawableResource<ColorDrawable> {
        Resource(ColorDrawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize() {
            return 0;
        }

        @Override
        public void recycle() {
        }
    }

    @Test
    public void getReturnsANewDrawableFromTheConstantState() {
        ColorDrawable red = new ColorDrawable(Color.RED);
        Resource resource = new Resource(red);
        Drawable first = (Drawable) resource.get();
        assertNotSame(red, first);
        // Each call builds a new instance rather than returning a cached one.
        assertNotSame(first, resource.get());
        assertEquals(Color.RED, ((ColorDrawable) first).getColor());
        assertThrows(NullPointerException.class, () -> new Resource(null));

        // Returning a null constant state forces the fallback, where get() returns the wrapped
        // object itself.
        ColorDrawable stateless = new ColorDrawable(Color.BLUE) {
            @Override
            public ConstantState getConstantState() {
                return null;
            }
        };
        assertSame(stateless, new Resource(stateless).get());
    }
}
