/*
 * Tests ShareActivity, which shares the picture at the static AppPaths.savedImagePath. setUp
 * writes a 40 x 30 JPEG and sets that path before building the screen, so the file is in place
 * when the screen starts. The tests press each share button and check the send intent, the toast
 * when a target app is missing, and the intent the home button starts.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import beauty.camera.beautycamera.beautyplus.R;

import common.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private ShareActivity share;

    @Before
    public void setUp() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Temp/saved.jpeg");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set before the screen is built, so it is in place when the screen starts.
        AppPaths.savedImagePath = saved.getPath();
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheSavedImageToInstalledApps() throws Exception {
        // After idling, the progress area is hidden.
        assertEquals(View.GONE, share.progressLayout.getVisibility());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package with this name lets the llSharewa button send straight to it.
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        share.findViewById(R.id.llSharewa).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's .provider authority. Reading it through the
        // resolver yields the saved 40-pixel-wide picture.
        assertEquals(share.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the sharetext string and includes the store page link for this
        // package.
        assertTrue(text.startsWith(share.getString(R.string.sharetext)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + share.getPackageName()));

        share.findViewById(R.id.insta).performClick();
        // The insta target is not installed, so a toast shows and nothing is started.
        assertEquals("Install Instagram first !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        share.findViewById(R.id.llShareMore).performClick();
        sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The more button sends with no package set, which leaves the choice of app to the system.
        assertNull(sent.getPackage());
    }

    @Test
    public void homeClearsTheTask() {
        share.findViewById(R.id.iv_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(Act_Option.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags: the home screen opens in a fresh task, and the old back stack
        // is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
