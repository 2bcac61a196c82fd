/*
 * Robolectric tests for the blur brush. setUp points TempFilePaths at a temp folder in the cache,
 * writes the striped picture from EditorStrokes and opens Act_Beauty_Blur on it. It keeps both
 * stacked image views: blurView1 underneath and blurView2, which receives the strokes, on top.
 * done presses Done, checks the finish and result code, and decodes the returned file. release
 * taps the seek bar at a given progress. The tests check where the blur lands, re-blurring at a
 * new radius, erasing, zooming and a Done with no edits.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.imageeffect.TempFilePaths;

import beauty.camera.beautycamera.beautyplus.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.beltavex.name.accessories.accessories.EditorStrokes.shown;
import static com.beltavex.name.accessories.accessories.EditorStrokes.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_Beauty_BlurTest {
    private Act_Beauty_Blur blur;
    private Bitmap picture;
    private File input;
    private ImageView below;
    private ImageView top;
    private int w;
    private int mid;

    @Before
    public void setUp() throws Exception {
        TempFilePaths.directory = RuntimeEnvironment.getApplication().getCacheDir() + "/temp/";
        picture = EditorStrokes.stripes();
        input = EditorStrokes.write(picture);
        blur = Robolectric.buildActivity(Act_Beauty_Blur.class, new Intent().putExtra("imagePath", input.getPath())).setup().get();
        below = blur.findViewById(R.id.blurView1);
        top = blur.findViewById(R.id.blurView2);
        w = picture.getWidth();
        mid = picture.getHeight() / 2;
    }

    /**
     * The result Uri's path is decoded straight from disk, so the returned file must already be
     * written by the time the activity is finishing.
     */
    private Bitmap done(int code) {
        blur.findViewById(R.id.linearDone).performClick();
        ShadowActivity shadow = shadowOf(blur);
        assertTrue(blur.isFinishing());
        assertEquals(code, shadow.getResultCode());
        return BitmapFactory.decodeFile(shadow.getResultIntent().getData().getPath());
    }

    private static int red(Bitmap bitmap, int x, int y) {
        return Color.red(bitmap.getPixel(x, y));
    }

    /** Taps the seek bar where it reads progress (0: left of the track). */
    private void release(int progress) {
        SeekBar bar = blur.findViewById(R.id.seekbarBlur);
        // Progress is mapped onto the track between the paddings on a scale of 70. For a track 700
        // px wide, progress 8 lands at paddingLeft + 80. Progress 0 is tapped at x = 0, left of
        // the track, so it clamps to the minimum.
        float x = progress == 0 ? 0 : bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / 70f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
        assertEquals(progress, bar.getProgress());
    }

    @Test
    public void strokeThenDoneSavesBlurAlongTheStroke() {
        // The stroke runs from 1/10 to 9/10 of the width along the middle row. The checks look
        // only at 1/5 to 4/5, which keeps them clear of the brush ends.
        stroke(top, w / 10f, w * 9 / 10f, mid);
        EditorStrokes.assertClearedAlong(shown(top), w / 5, w * 4 / 5, mid);
        Bitmap saved = done(400);
        assertEquals(TempFilePaths.directory + "temp.png", new File(shadowOf(blur).getResultIntent().getData().getPath()).getPath());
        for (int x = w / 5; x < w * 4 / 5; x++) {
            // Along the stroke, the saved red channel must be near the mid-grey value 127, within
            // 25.
            assertEquals(127, red(saved, x, mid), 25);
        }
        // Rows more than 80 px above or below the stroke must match the original exactly. With
        // height 2*mid, the lower band runs from far to the bottom.
        int far = mid + 80;
        assertTrue(Bitmap.createBitmap(picture, 0, 0, w, mid - 80).sameAs(Bitmap.createBitmap(saved, 0, 0, w, mid - 80)));
        assertTrue(Bitmap.createBitmap(picture, 0, far, w, 2 * mid - far).sameAs(Bitmap.createBitmap(saved, 0, far, w, 2 * mid - far)));
    }

    @Test
    public void newRadiusReblursTheOriginalAndKeepsTheStrokes() {
        stroke(top, w / 10f, w * 9 / 10f, mid);
        // 0 counts as 1: a black stripe's edge pixel gets a quarter of its white neighbour
        release(0);
        assertEquals(63, red(shown(below), 16, 10));
        // the stroke keeps the grey of radius 70
        assertEquals(127, red(shown(top), w / 2, mid), 25);
        release(8);
        // At radius 8 the same edge pixel blends more of its neighbours, so its red rises from 63
        // to 116.
        assertEquals(116, red(shown(below), 16, 10));
    }

    @Test
    public void eraseAfterBlurRestoresTheStrokedPixels() {
        stroke(top, w / 10f, w * 9 / 10f, mid);
        // Erase mode is switched on, and the same stroke is drawn again over the blurred one.
        blur.findViewById(R.id.linEraseBlur).performClick();
        stroke(top, w / 10f, w * 9 / 10f, mid);
        Bitmap saved = done(400);
        for (int x = w / 5; x < w * 4 / 5; x++) {
            // Within 2 of the original's red, the erased pixels count as restored.
            assertEquals(red(picture, x, mid), red(saved, x, mid), 2);
        }
    }

    @Test
    public void zoomMovesBothViewsAndPaintsNothing() {
        // A copy of the top view's pixels is taken before zoom mode, to show afterwards that the
        // drag painted nothing.
        Bitmap before = shown(top).copy(Bitmap.Config.ARGB_8888, false);
        Matrix fitted = new Matrix(top.getImageMatrix());
        blur.findViewById(R.id.linBlurZoom).performClick();
        stroke(top, w / 10f, w * 9 / 10f, mid);
        // In zoom mode the drag must change the top view's matrix and give the bottom view the
        // same one, so the two layers stay aligned.
        assertNotEquals(fitted, top.getImageMatrix());
        assertEquals(top.getImageMatrix(), below.getImageMatrix());
        assertTrue(before.sameAs(shown(top)));
    }

    @Test
    public void doneWithoutEditsReturnsTheIncomingPicture() {
        // With no edits, Done returns code 0 and the incoming file's path, and never writes
        // temp.png.
        done(0);
        assertEquals(input.getPath(), shadowOf(blur).getResultIntent().getData().getPath());
        assertFalse(new File(TempFilePaths.directory, "temp.png").exists());
    }
}
