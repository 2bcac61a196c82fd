/*
 * Robolectric tests for the text-effect screen. setUp clears the static saved bitmap, builds the
 * activity, drains the main looper and puts "Hello" in the demo field. Each test then presses
 * controls through click, which idles the looper after every click so that posted work has run
 * before the asserts. The tests cover the styling controls, a gradient drawn with a random source
 * pinned to zero, the error shown when saving empty text, and a save that returns a bitmap cut to
 * the text.
 */
package com.beltavex.name.accessories.Filter.TextDemo_New;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.StartApp;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import textstyle.GradientFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_TextEffectTest {
    private Act_TextEffect screen;
    private EditText text;

    @Before
    public void setUp() {
        // Act_TextEffect.bmp is static and outlives the activity. It is cleared here so that a
        // bitmap left by an earlier test's save can't satisfy the assertNotNull in
        // saveReturnsTheTrimmedText.
        Act_TextEffect.bmp = null;
        screen = Robolectric.buildActivity(Act_TextEffect.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        text = screen.findViewById(R.id.texteffect_tabtxt_demo);
        text.setText("Hello");
    }

    /**
     * The click handler may post follow-up work, so the looper is idled before the caller reads
     * any view state.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void controlsStyleTheText() {
        click(R.id.bold);
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        click(R.id.underline);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // c2 is expected to set opaque green, which is 0xFF00FF00 in ARGB.
        click(R.id.c2);
        assertEquals(0xFF00FF00, text.getCurrentTextColor());
        click(R.id.sh1);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        // sh1 has just set a BitmapShader, so the assertNull shows that sh removes it rather than
        // merely never setting one.
        click(R.id.sh);
        assertNull(text.getPaint().getShader());

        Typeface before = text.getTypeface();
        ((Spinner) screen.findViewById(R.id.spinnerFont)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, text.getTypeface());

        SeekBar shadow = screen.findViewById(R.id.shadow_seekBar);
        // The seek bar needs focus before it acts on the key. One DPAD_RIGHT moves its progress up
        // by one step from the start, which should give a non-zero shadow radius in the screen's
        // shadowClr colour.
        shadow.requestFocus();
        shadow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(text.getShadowRadius() > 0);
        assertEquals(screen.shadowClr, text.getShadowColor());
    }

    @Test
    public void radialGradientTakesAPositiveRadius() {
        GradientFactory gradients = new GradientFactory(screen, new Point(40, 20));
        // Every nextInt(bound) returns 0, so each random choice takes its lowest value; the
        // gradient must still be created from that edge case.
        gradients.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        assertNotNull(gradients.createRadialGradient());
    }

    @Test
    public void saveWithoutTextShowsTheError() {
        text.setText("");
        click(R.id.ivSave);
        assertEquals("Please Enter Text", text.getError().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void saveReturnsTheTrimmedText() {
        // The size checks below compare the saved bitmap with the FLText frame, so StartApp.layOut
        // runs before the save.
        StartApp.layOut(screen);
        click(R.id.ivSave);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        Bitmap saved = Act_TextEffect.bmp;
        assertNotNull(saved);
        FrameLayout frame = screen.findViewById(R.id.FLText);
        // The saved bitmap must be narrower than the frame and no taller, which shows it was cut
        // down to the text and not copied whole.
        assertTrue(saved.getWidth() < frame.getWidth() && saved.getHeight() <= frame.getHeight());
        boolean visible = false;
        // The middle row is scanned for any pixel with non-zero alpha, which shows the text was
        // actually drawn into the saved bitmap.
        for (int x = 0; x < saved.getWidth(); x++) {
            visible |= Color.alpha(saved.getPixel(x, saved.getHeight() / 2)) > 0;
        }
        assertTrue(visible);
    }
}
