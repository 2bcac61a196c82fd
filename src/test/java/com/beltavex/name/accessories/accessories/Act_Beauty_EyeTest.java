/*
 * Robolectric tests for the eye editor. setUp writes a 320x320 patterned PNG, runs PeopleDet on it
 * and fills Act_Beauty's static face data in the same form as the hub does. It also collects
 * landmarks 11 to 22 into eyeArea and then widens that box. open starts the screen and waits for
 * photoView.isModified; waitFor mixes sleeps with looper idles while the screen's tasks run on
 * their threads. changed compares every pixel with the original picture and fails on any change
 * outside eyeArea. The tests cover each tool with cancel, palette, seek bar and compare, applying
 * then saving, missing face data, and the game link.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.imageeffect.CurvePoint;
import app.imageeffect.ImageEffects;
import app.imageeffect.TempFilePaths;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.tzutalin.dlib.PeopleDet;
import com.tzutalin.dlib.VisionDetRet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_Beauty_EyeTest {
    private final Bitmap picture = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
    private final Rect eyeArea = new Rect();
    private String path;

    /** A patterned picture and the face points Act_Beauty keeps for it from the detector. */
    @Before
    public void setUp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        TempFilePaths.directory = dir + "/temp/";
        int[] pattern = new int[320 * 320];
        for (int i = 0; i < pattern.length; i++) {
            int x = i % 320, y = i / 320;
            // Red runs from 120 to 179 and green from 90 to 139, varying with x and y; blue stays
            // 80.
            pattern[i] = Color.rgb(120 + (x * 7 + y * 3) % 60, 90 + (x * 3 + y * 11) % 50, 80);
        }
        picture.setPixels(pattern, 0, 320, 0, 0, 320, 320);
        path = new File(dir, "face.png").getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File model = new File(dir, "model.dat");
        // An empty model file is created because the detector call below takes a model path.
        model.createNewFile();
        // Only the first detected face is used; get(0) throws if the detector returns none.
        VisionDetRet face = new PeopleDet().detBitmapFace(picture, model.getPath()).get(0);
        Act_Beauty.facePoints = new ArrayList<>();
        Act_Beauty.faceBounds = new int[] {face.getLeft(), face.getTop(), face.getRight(), face.getBottom()};
        Act_Beauty.faceRect = new Rect(face.getLeft(), face.getTop(), face.getRight(), face.getBottom());
        for (int i = 0; i < face.getFaceLandmarks().size(); i++) {
            Point p = face.getFaceLandmarks().get(i);
            Act_Beauty.facePoints.add(new CurvePoint(new PointF(p.x, p.y), i));
            // The box grows to take in each of landmarks 11 to 22.
            if (i >= 11 && i <= 22) {
                eyeArea.union(p.x, p.y);
            }
        }
        // "Around the eyes": the two eye rings widened by one eye width on every side.
        eyeArea.inset(-eyeArea.width() / 3, -eyeArea.width() / 3);
    }

    private Act_Beauty_Eye open() {
        Act_Beauty_Eye eye = Robolectric.buildActivity(Act_Beauty_Eye.class, new Intent().putExtra("imagePath", path)).setup().get();
        // open returns only once the photo view reports an edit in place, so the tests start from
        // a fully prepared screen.
        waitFor(() -> eye.photoView.isModified);
        return eye;
    }

    /** Runs the main looper while the screen's tasks work on their threads, until done holds. */
    private static void waitFor(BooleanSupplier done) {
        // The loop makes at most 500 rounds of 10 ms each, and the final assert fails if done
        // never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Counts the pixels that differ from the picture; fails on any change away from the eyes. */
    private int changed(Bitmap bitmap) {
        int[] before = pixels(picture);
        int[] after = pixels(bitmap);
        int count = 0;
        for (int i = 0; i < before.length; i++) {
            if (after[i] != before[i]) {
                // The failure message gives the x,y of the first pixel changed outside the eye
                // area.
                assertTrue("changed at " + i % 320 + "," + i / 320, eyeArea.contains(i % 320, i / 320));
                count++;
            }
        }
        return count;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static void tap(View view, float x, float y) {
        // DOWN and UP are sent 50 ms apart at one spot, so the view sees a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void eachToolChangesOnlyTheEyesAndCancelDropsIt() {
        Act_Beauty_Eye eye = open();
        Bitmap shown = eye.photoView.displayBitmap;
        // Each tool must change some pixels of the displayed bitmap, all of them inside eyeArea.
        // linIbClose must then undo every change, show the main bottom bar again and keep the
        // screen open. A further close with no tool open finishes the activity.
        for (int tool : new int[] {R.id.linEyeColor, R.id.linEyeLarge, R.id.linEyeBright, R.id.linEyeDarkCircle}) {
            eye.findViewById(tool).performClick();
            waitFor(() -> changed(shown) > 0);
            eye.findViewById(R.id.linIbClose).performClick();
            assertEquals(0, changed(shown));
            assertEquals(View.VISIBLE, eye.findViewById(R.id.linEyeBottomMain).getVisibility());
            assertFalse(eye.isFinishing());
        }
        eye.findViewById(R.id.linIbClose).performClick();
        assertTrue(eye.isFinishing());
    }

    @Test
    public void paletteTapSeekBarReleaseAndCompareRedrawTheLens() {
        Act_Beauty_Eye eye = open();
        Bitmap shown = eye.photoView.displayBitmap;
        eye.findViewById(R.id.linEyeColor).performClick();
        waitFor(() -> changed(shown) > 0);
        int[] lens = pixels(shown);
        // The tap at 10,10 hits the first palette entry, so colorIndex must become 0 and the lens
        // must be redrawn.
        tap(eye.recyclerView, 10, 10);
        waitFor(() -> eye.colorIndex == 0 && !Arrays.equals(lens, pixels(shown)));
        int[] recoloured = pixels(shown);
        // A tap at the seek bar's right end must set strength to the bar's maximum. The call to
        // changed after the redraw checks that the stronger lens still stays around the eyes.
        tap(eye.seekBar, eye.seekBar.getWidth() - 1, eye.seekBar.getHeight() / 2f);
        assertEquals(eye.seekBar.getMax(), eye.strength);
        waitFor(() -> !Arrays.equals(recoloured, pixels(shown)));
        changed(shown);

        int[] edited = pixels(shown);
        long now = SystemClock.uptimeMillis();
        // While compare is held down, the original pixels are shown; releasing it must bring back
        // exactly the edited pixels.
        eye.compareView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0, changed(shown));
        eye.compareView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertArrayEquals(edited, pixels(shown));
    }

    @Test
    public void applyThenDoneReturnsThePngWithTheEdit() throws Exception {
        Act_Beauty_Eye eye = open();
        Bitmap shown = eye.photoView.displayBitmap;
        eye.findViewById(R.id.linEyeBright).performClick();
        waitFor(() -> changed(shown) > 0);
        // linIbDone applies the edit: the main bar comes back and snapshotBitmap matches what is
        // shown.
        eye.findViewById(R.id.linIbDone).performClick();
        assertEquals(View.VISIBLE, eye.findViewById(R.id.linEyeBottomMain).getVisibility());
        assertArrayEquals(pixels(shown), pixels(eye.photoView.snapshotBitmap));

        eye.findViewById(R.id.linEyeDone).performClick();
        assertTrue(eye.isFinishing());
        // Result code 100 is the request code the hub uses for the eye tool. The saved file must
        // sit in TempFilePaths.directory, and bytes 1 to 3 of it must spell PNG.
        assertEquals(100, shadowOf(eye).getResultCode());
        File saved = new File(shadowOf(eye).getResultIntent().getData().getPath());
        assertEquals(TempFilePaths.directory, saved.getParent() + "/");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        assertEquals("PNG", new String(head, 1, 3));
        assertTrue(changed(BitmapFactory.decodeFile(saved.getPath())) > 0);
    }

    @Test
    public void withoutFaceDataTheScreenSaysSoAndCloses() {
        // Empty landmarks and zeroed bounds stand for a picture without a face. The screen must
        // toast and finish on its own.
        Act_Beauty.facePoints = new ArrayList<>();
        Act_Beauty.faceBounds = new int[4];
        Act_Beauty_Eye eye = Robolectric.buildActivity(Act_Beauty_Eye.class, new Intent().putExtra("imagePath", path)).setup().get();
        waitFor(eye::isFinishing);
        assertEquals("Could not find eyes...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameLinkOpensInChromeOnlyOnline() {
        // gameZop must open the configured link with the Chrome package while a network is active,
        // and toast instead once the active network is null.
        LauncherActivity.settings.setPlayGame("https://game.example");
        Act_Beauty_Eye eye = open();
        eye.gameZop(null);
        Intent tab = shadowOf(eye).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://game.example", tab.getDataString());
        shadowOf((ConnectivityManager) eye.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        eye.gameZop(null);
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
    }
}
