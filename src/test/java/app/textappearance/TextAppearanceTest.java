/*
 * Exercises TextAppearance against real framework styles under Robolectric. It covers reading
 * attributes from a style resource, resolving a typeface directly or through the generic family,
 * and applying typeface, size and colour to a TextPaint. It also covers delivering a font
 * asynchronously through a FontCallback. Recorder captures each callback in call order, so a whole
 * sequence is compared with one equals. The last test drives TextAppearanceFontCallback against a
 * TextViewState wrapped in a TextViewHolder.
 */
package app.textappearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import callback.FontCallback;
import textview.TextViewHolder;
import textview.TextViewState;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a font callback is told. */
    private static class Recorder extends FontCallback {
        /**
         * Holds a failure reason as an Integer, or a typeface followed by the synchronous flag, so
         * a single list comparison checks both the values and their order.
         */
        final List<Object> calls = new ArrayList<>();

        Recorder() {
            super(2);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            calls.add(reason);
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            calls.add(typeface);
            calls.add(fontResolvedSynchronously);
        }
    }

    @Test
    public void readsAttributesFromStyle() {
        TextAppearance title = new TextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Title);
        assertEquals(context.getResources().getDimension(androidx.appcompat.R.dimen.abc_text_size_title_material), title.textSize, 0);
        assertEquals("sans-serif-medium", title.fontFamilyName);
        assertNotEquals(0, title.fontId);
        assertEquals(1, title.typeface);
        assertEquals(0, title.textStyle);
        assertTrue(title.textColor.isStateful());
        assertNull(title.shadowColor);

        // The Holo menu style sets a bold style but no font family, so the name stays null and
        // fontId stays 0; the next tests reuse this style for the fallback path.
        TextAppearance menu = new TextAppearance(context, android.R.style.TextAppearance_Holo_Widget_ActionBar_Menu);
        assertEquals(Typeface.BOLD, menu.textStyle);
        assertNull(menu.fontFamilyName);
        assertEquals(0, menu.fontId);
    }

    @Test
    public void typefaceFallsBackToTheGenericFamily() {
        TextAppearance menu = new TextAppearance(context, android.R.style.TextAppearance_Holo_Widget_ActionBar_Menu);
        // With no family name and no font id, the expected result is the very instance
        // Typeface.create returns for sans-serif with the style's bold flag.
        Typeface font = menu.getFont(context);
        assertSame(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), font);
        assertTrue(menu.fontResolved);
        // Once fontResolved is set, a second call gives back the same instance.
        assertSame(font, menu.getFont(context));
    }

    @Test
    public void paintGetsTypefaceSizeAndColor() {
        TextAppearance menu = new TextAppearance(context, android.R.style.TextAppearance_Holo_Widget_ActionBar_Menu);
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        // The font is resolved synchronously here, so the recorder receives the font and true at
        // once, with no looper run.
        menu.applyToPaint(context, paint, recorder);
        assertSame(menu.font, paint.getTypeface());
        // The bold typeface already carries bold, so fake bold stays off.
        assertFalse(paint.isFakeBoldText());
        assertEquals(menu.textSize, paint.getTextSize(), 0);
        assertEquals(menu.textColor.getDefaultColor(), paint.getColor());
        assertEquals(List.of(menu.font, true), recorder.calls);

        // a regular typeface gets the bold faked
        menu.applyFontToPaint(paint, Typeface.DEFAULT);
        // A regular typeface combined with the bold style turns on fake bold, and skew stays 0
        // because the style is not italic.
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0);
    }

    @Test
    public void asyncFontCallback() {
        // the style's font resource is a family name, not a font file: the loader fails later
        TextAppearance title = new TextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Title);
        Recorder recorder = new Recorder();
        // The title style has a font id, so fetchFont takes the asynchronous path, and nothing is
        // delivered until the main looper runs.
        title.fetchFont(context, recorder);
        assertTrue(recorder.calls.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A single failure reason arrives only after the looper idles, and fontResolved is set
        // even though loading failed.
        assertEquals(List.of(-3), recorder.calls);
        assertTrue(title.fontResolved);

        // the host's callback applies the first delivery only
        TextViewState state = new TextViewState(new TextView(context));
        TextAppearanceFontCallback callback = new TextAppearanceFontCallback(new TextViewHolder(state), Typeface.SERIF);
        state.fontCallback = callback;
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        callback.onFontRetrievalFailed(1);
        // The later failure with reason 1 changes nothing: the stored typeface and the view both
        // keep MONOSPACE, not the SERIF fallback.
        assertSame(Typeface.MONOSPACE, state.typeface);
        assertSame(Typeface.MONOSPACE, state.view.getTypeface());
    }
}
