/*
 * Robolectric tests for the beauty editor hub. setUp installs a fresh AdConfig, writes a 300x400
 * grey JPEG into the cache directory and points AppPaths.imagePath at it. start builds Act_Beauty,
 * takes the SpotsDialog shown during face detection and idles until that dialog closes. click
 * presses a button and checks the class, imagePath extra and request code of the activity started
 * for a result. The tests cover the face data left in Act_Beauty's static fields, which tool each
 * button opens, how a tool's result is handled, and what Done and back do.
 */
package com.beltavex.name.accessories.accessories;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import app.ads.dialog.NetworkAlertDialog;
import app.imageeffect.TempFilePaths;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.beltavex.name.accessories.Filter.FilterActivity;

import common.AppPaths;

import java.io.File;
import java.io.FileOutputStream;

import model.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dmax.dialog.SpotsDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_BeautyTest {
    private File dir;

    @Before
    public void setUp() throws Exception {
        // LauncherActivity.settings is static, so each test starts from a new AdConfig and no
        // settings carry over from the previous test.
        LauncherActivity.settings = new AdConfig();
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        AppPaths.imagePath = save(300, 400, Color.GRAY, "crop.jpg", Bitmap.CompressFormat.JPEG).getPath();
    }

    /**
     * The helper fills a bitmap of the given size with one colour and writes it at quality 100
     * into the cache directory under the given name, which may include subfolders that already
     * exist. It returns the file it wrote.
     */
    private File save(int width, int height, int color, String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** Idles the main looper, with short sleeps, until the dialog is no longer shown. */
    private static void waitFor(Dialog dialog) throws InterruptedException {
        // The loop makes at most 300 rounds of 10 ms, about 3 s of sleep. Each round lets
        // background work move on, then idles the looper so that a posted dismiss takes effect. If
        // the dialog is still open afterwards, the assert fails.
        for (int i = 0; i < 300 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    /** Starts the editor and waits until face detection has finished. */
    private static Act_Beauty start() throws InterruptedException {
        Act_Beauty beauty = Robolectric.buildActivity(Act_Beauty.class).setup().get();
        // The latest dialog must be the progress spinner opened during setup; that is the dialog
        // start then waits on.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SpotsDialog);
        waitFor(progress);
        return beauty;
    }

    private static IntentForResult click(Act_Beauty beauty, int id, Class<?> tool, int request) {
        beauty.findViewById(id).performClick();
        // getNextStartedActivityForResult uses up the recorded start, so each click call checks
        // exactly one new launch.
        IntentForResult next = shadowOf(beauty).getNextStartedActivityForResult();
        assertEquals(tool.getName(), next.intent.getComponent().getClassName());
        assertEquals(beauty.imagePath, next.intent.getStringExtra("imagePath"));
        assertEquals(request, next.requestCode);
        return next;
    }

    @Test
    public void detectionFillsTheFaceOrTellsThereIsNone() throws Exception {
        Act_Beauty beauty = start();
        assertTrue(new File(beauty.getFilesDir(), "shape_detector.dat").isFile());
        // Detection must leave exactly 68 face points, a non-empty face rectangle inside the
        // picture, and faceBounds holding the same left, top, right and bottom.
        assertEquals(68, Act_Beauty.facePoints.size());
        Rect picture = new Rect(0, 0, beauty.bitmap.getWidth(), beauty.bitmap.getHeight());
        Rect face = Act_Beauty.faceRect;
        assertTrue(!face.isEmpty() && picture.contains(face));
        assertEquals(face, new Rect(Act_Beauty.faceBounds[0], Act_Beauty.faceBounds[1],
                Act_Beauty.faceBounds[2], Act_Beauty.faceBounds[3]));

        // This path points into a folder that doesn't exist, so the second start has no picture to
        // detect on and must end with the no-face toast.
        AppPaths.imagePath = new File(dir, "none/missing.jpg").getPath();
        start();
        assertEquals("Could not find face...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachButtonOpensItsTool() throws Exception {
        Act_Beauty beauty = start();
        // showEyeDialog starts true. The first eye click opens the tool and clears the flag; the
        // second shows a NetworkAlertDialog that is waited out. With the active network set to
        // null, the third click goes straight to the eye tool again.
        assertTrue(beauty.showEyeDialog);
        click(beauty, R.id.linMainEye, Act_Beauty_Eye.class, 100);
        assertFalse(beauty.showEyeDialog);
        beauty.findViewById(R.id.linMainEye).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof NetworkAlertDialog);
        waitFor(download);
        ConnectivityManager cm = (ConnectivityManager) beauty.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(beauty, R.id.linMainEye, Act_Beauty_Eye.class, 100);

        // The three makeup buttons are listed in the order of MakeupType.values(). Each must open
        // the lip tool with request 200 and pass its own type under "isBlushChecked".
        int[] makeup = {R.id.linMainColor, R.id.linMainBlush, R.id.linMainFoundation};
        for (int i = 0; i < makeup.length; i++) {
            Intent lip = click(beauty, makeup[i], Act_Beauty_Lip.class, 200).intent;
            assertEquals(Act_Beauty.MakeupType.values()[i], lip.getSerializableExtra("isBlushChecked"));
        }
        click(beauty, R.id.linMainWhiten, Act_Beauty_White.class, 500);
        click(beauty, R.id.linMainBlur1, Act_Beauty_Blur.class, 400);
    }

    @Test
    public void toolResultIsShownThenDoneAndBackMoveOn() throws Exception {
        Act_Beauty beauty = start();
        IntentForResult blur = click(beauty, R.id.linMainBlur1, Act_Beauty_Blur.class, 400);
        // The bitmap shown before the result is kept so the test can check that handling the
        // result recycles it.
        Bitmap before = ((BitmapDrawable) beauty.mainImage.getDrawable()).getBitmap();
        File edited = save(50, 60, Color.BLUE, "edited.png", Bitmap.CompressFormat.PNG);
        // Result code 400 with a file Uri must replace the shown bitmap and update imagePath to
        // the edited file.
        shadowOf(beauty).receiveResult(blur.intent, 400, new Intent().setData(Uri.fromFile(edited)));
        // The host's MediaStore.Images.Media.getBitmap answers with a blank bitmap of its own.
        Bitmap shown = ((BitmapDrawable) beauty.mainImage.getDrawable()).getBitmap();
        assertTrue(before.isRecycled() && !shown.isRecycled());
        assertEquals(edited.getPath(), beauty.imagePath);
        blur = click(beauty, R.id.linMainBlur1, Act_Beauty_Blur.class, 400);
        // A result with code 0 and no data must leave the same bitmap object on screen.
        shadowOf(beauty).receiveResult(blur.intent, 0, null);
        assertSame(shown, ((BitmapDrawable) beauty.mainImage.getDrawable()).getBitmap());

        // Done must hand the latest edited path to FilterActivity.
        beauty.findViewById(R.id.linMainDone).performClick();
        Intent filter = shadowOf(beauty).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(edited.getPath(), filter.getStringExtra("imagePath"));

        // A temp folder with a nested file is created and TempFilePaths is pointed at it, with the
        // trailing slash. Back must remove the whole tree, as the assertFalse on temp.exists
        // checks.
        File temp = new File(dir, "temp");
        new File(temp, "part").mkdirs();
        save(4, 4, Color.RED, "temp/part/layer.png", Bitmap.CompressFormat.PNG);
        TempFilePaths.directory = temp.getPath() + "/";
        // The host has no media store; an empty cursor answers for it.
        shadowOf(beauty.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new RoboCursor());
        // croppedBitmap is set first so that the assertNull after back shows that back clears it.
        AppPaths.croppedBitmap = shown;
        beauty.onBackPressed();
        assertTrue(beauty.isFinishing());
        assertFalse(temp.exists());
        assertNull(AppPaths.croppedBitmap);
        assertEquals(Act_Option.class.getName(), shadowOf(beauty).getNextStartedActivity().getComponent().getClassName());
    }
}
