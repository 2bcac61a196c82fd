/*
 * Runs one set of tests against two editor screens, each with its own view ids, since both show a
 * whitened layer below the original and an erase stroke clears the top. setUp points
 * TempFilePaths.directory at the cache, writes the striped test picture as a PNG and starts the
 * screen with its path. The tests use EditorStrokes to drag a finger in picture coordinates. They
 * then press the done button and read the result code and intent the screen finishes with.
 */
package com.beltavex.name.accessories.accessories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import app.imageeffect.TempFilePaths;

import beauty.camera.beautycamera.beautyplus.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import static com.beltavex.name.accessories.accessories.EditorStrokes.shown;
import static com.beltavex.name.accessories.accessories.EditorStrokes.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Act_Beauty_White and WhittenFaceActivity, the same editor under other names. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WhiteningEditorsTest {
    /**
     * Each entry holds the name used in the test title, the screen class and its five ids.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(
                new Object[] {"Act_Beauty_White", Act_Beauty_White.class,
                        new int[] {R.id.mViewWhite1, R.id.mViewWhite2, R.id.linWhiteDone, R.id.linWhiteZoom, R.id.linDoneWhite}},
                new Object[] {"WhittenFaceActivity", WhittenFaceActivity.class,
                        new int[] {R.id.whittenimg, R.id.whittenimg1, R.id.whitten_button_erasor_img,
                                R.id.whitten_button_zoom_img, R.id.whittenteeth_done_btn}});
    }

    private final Class<? extends Activity> screen;
    /** lower view, top view, erase, zoom, done */
    private final int[] ids;
    private Activity editor;
    private Bitmap picture;
    private File input;
    private ImageView below;
    private ImageView top;

    /**
     * name only labels the run and is not kept.
     */
    public WhiteningEditorsTest(String name, Class<? extends Activity> screen, int[] ids) {
        this.screen = screen;
        this.ids = ids;
    }

    @Before
    public void setUp() throws Exception {
        // Saved output goes under this folder, so pointing it at the cache puts each test's
        // temp.png in a known place.
        TempFilePaths.directory = RuntimeEnvironment.getApplication().getCacheDir() + "/temp/";
        picture = EditorStrokes.stripes();
        input = EditorStrokes.write(picture);
        // The picture path goes in through the imagePath extra.
        editor = Robolectric.buildActivity(screen, new Intent().putExtra("imagePath", input.getPath())).setup().get();
        below = editor.findViewById(ids[0]);
        top = editor.findViewById(ids[1]);
    }

    /**
     * Presses done, checks that the screen finishes with the given result code, and returns its
     * result intent.
     */
    private Intent done(int code) {
        editor.findViewById(ids[4]).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        assertEquals(code, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void eraseStrokeClearsTheTopLayerAndDoneSavesAPng() {
        int w = picture.getWidth();
        int mid = picture.getHeight() / 2;
        // the whitened layer (the GPU stand-in's copy) is below, then the original
        assertTrue(picture.sameAs(shown(below)));
        // Turning on erase leaves the lower layer unchanged.
        editor.findViewById(ids[2]).performClick();
        assertTrue(picture.sameAs(shown(below)));
        // The stroke runs from 1/10 to 9/10 of the width along the middle row. Only the inner span
        // from 1/5 to 4/5 is checked, away from the stroke's ends.
        stroke(top, w / 10f, w * 9 / 10f, mid);
        EditorStrokes.assertClearedAlong(shown(top), w / 5, w * 4 / 5, mid);
        // After a stroke, done returns code 500 with temp.png in the temp folder as its data. That
        // file goes to the media scanner and is a PNG as wide as the input.
        String saved = done(500).getData().getPath();
        assertEquals(new File(TempFilePaths.directory, "temp.png").getPath(), saved);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        BitmapFactory.Options png = new BitmapFactory.Options();
        assertEquals(w, BitmapFactory.decodeFile(saved, png).getWidth());
        assertEquals("image/png", png.outMimeType);
    }

    @Test
    public void doneWithoutAStrokeReturnsTheIncomingPicture() {
        // Without a stroke, the result code is 0, the data is the input file itself, and no
        // temp.png is written.
        assertEquals(input.getPath(), done(0).getData().getPath());
        assertFalse(new File(TempFilePaths.directory, "temp.png").exists());
    }

    @Test
    public void zoomMovesBothViewsAndPaintsNothing() {
        // A copy keeps the pixels from before the drag, even if the shown bitmap is drawn on
        // later.
        Bitmap before = shown(top).copy(Bitmap.Config.ARGB_8888, false);
        // Copied because getImageMatrix returns the view's own matrix, which later moves would
        // change.
        Matrix fitted = new Matrix(top.getImageMatrix());
        editor.findViewById(ids[3]).performClick();
        // In zoom mode the same drag moves the picture: the top matrix changes, the lower view
        // follows, and no pixel is erased.
        stroke(top, 20, 120, 40);
        assertNotEquals(fitted, top.getImageMatrix());
        assertEquals(top.getImageMatrix(), below.getImageMatrix());
        assertTrue(before.sameAs(shown(top)));
    }
}
