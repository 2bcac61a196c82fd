/*
 * Tests MyCreationActivity, the grid of saved pictures read from Pictures/Temp on external
 * storage. Each test writes files there with exact byte sizes, then opens the screen with or
 * without the read permission granted. The first test checks which files are listed, their order
 * and size labels, and the zoom, share and delete actions on a row. The second covers an empty
 * folder and the permission request, and the third covers the banner area, the quiz link and back.
 */
package com.beltavex.name.accessories.accessories;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private File dir;
    private MyCreationActivity act;

    @Before
    public void setUp() {
        // Static link that the quiz test expects back.
        LauncherActivity.settings.setQureka("https://qureka.example");
        dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Temp");
        // Created before each test because pictures are written into it.
        dir.mkdirs();
    }

    /**
     * Writes a small real JPEG, then setLength pads it with zeros or cuts it to exactly size
     * bytes, so the size label on screen is known in advance.
     */
    private File picture(String name, long size) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        }
        return f;
    }

    private void open(boolean permitted) {
        if (permitted) {
            // Granted before the screen is built, since the screen checks the permission while
            // starting. Without it the screen asks instead, as the second test shows.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        act = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Runs the posted work, so the grid is filled before any row is read.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int i, int textId) {
        // Reads a text view from the i-th row, taken as the grid's i-th child.
        return ((TextView) act.gridView.getChildAt(i).findViewById(textId)).getText().toString();
    }

    private void delete(int i) {
        act.gridView.getChildAt(i).findViewById(R.id.iv_delete).performClick();
        // Confirms in the dialog that the delete icon opens, then idles so the grid is rebuilt.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        idle();
    }

    @Test
    public void listsZoomsSharesAndDeletesPictures() throws Exception {
        // Files are written in order 1 to 5, with sizes chosen for the labels below.
        File first = picture("IMG_1.jpg", 1536);
        picture("IMG_2.jpeg", 1572864);
        File third = picture("IMG_3.jpg", 3000);
        picture("IMG_4.jpg", 500);
        picture("IMG_5.txt", 2000);
        open(true);
        assertEquals(View.GONE, act.txt_noimage.getVisibility());
        // Only three rows are listed: the .txt file and the 500-byte IMG_4.jpg are both left out,
        // while .jpeg counts as a picture.
        assertEquals(3, act.gridView.getChildCount());
        // Rows come in the reverse of the order the files were written. Sizes use 1024 steps with
        // up to two decimals: 3000 / 1024 = 2.929... shows as 2.93 KiB, 1572864 / 1048576 = 1.5
        // MiB, and 1536 / 1024 = 1.5 KiB.
        assertEquals("IMG_3.jpg 2.93 KiB", row(0, R.id.txt_imgname) + " " + row(0, R.id.txt_imgsize));
        assertEquals("IMG_2.jpeg 1.5 MiB", row(1, R.id.txt_imgname) + " " + row(1, R.id.txt_imgsize));
        assertEquals("IMG_1.jpg 1.5 KiB", row(2, R.id.txt_imgname) + " " + row(2, R.id.txt_imgsize));

        // Row 2 is IMG_1.jpg, and tapping its icon opens a dialog that shows the picture.
        act.gridView.getChildAt(2).findViewById(R.id.img_icon).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.iv_creationzoom)).getDrawable());

        act.gridView.getChildAt(2).findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser, and its EXTRA_INTENT carries the file URI itself.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(act.getPackageName()));

        // Deleting row 0 removes IMG_3.jpg from disk and from the grid, with no toast while rows
        // remain.
        delete(0);
        assertFalse(third.exists());
        assertEquals(2, act.gridView.getChildCount());
        assertEquals("IMG_2.jpeg", row(0, R.id.txt_imgname));
        assertNull(ShadowToast.getTextOfLatestToast());
        // After the first delete, row 1 is IMG_1.jpg and row 0 is the last picture left; the toast
        // appears only once the grid is empty.
        delete(1);
        delete(0);
        assertEquals(0, act.gridView.getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPicturesShowsNoImageAndNoPermissionAsksForIt() throws Exception {
        // With no pictures written yet, the no-image text shows and the grid is hidden.
        open(true);
        assertEquals(View.VISIBLE, act.txt_noimage.getVisibility());
        assertEquals(View.GONE, act.gridView.getVisibility());

        picture("IMG_1.jpg", 2048);
        // With the permission denied and the screen built again, it asks for read storage and
        // shows the no-image text even though a picture exists.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open(false);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, act.txt_noimage.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 1 with a granted result makes the screen load the list.
        act.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.GONE, act.txt_noimage.getVisibility());
        assertEquals("IMG_1.jpg", row(0, R.id.txt_imgname));
    }

    @Test
    public void bannerHidesWhenTheAdFailsOrOfflineBackAndQuiz() {
        open(true);
        // online, only the banner listener's failure hides the ad area and empties the banner
        assertEquals(View.GONE, act.adContainer.getVisibility());
        // The same hidden, empty state is expected offline below, where the screen is rebuilt.
        assertEquals(0, ((FrameLayout) act.findViewById(R.id.bannerContainer)).getChildCount());

        act.qureka_Ad(null);
        Intent tab = shadowOf(act).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://qureka.example", tab.getDataString());
        act.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen.
        assertTrue(act.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Rebuilt after going offline, so the screen is created with no connection.
        act = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, act.adContainer.getVisibility());
        assertEquals(0, ((FrameLayout) act.findViewById(R.id.bannerContainer)).getChildCount());
        act.qureka_Ad(null);
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
    }
}
