/*
 * Tests CropActivity, which receives an image path extra, lets the user pick a ratio or rotate,
 * and on Done saves the cut picture and opens Act_Beauty. setUp resets the static ad settings and
 * the result flag, then writes a plain red 400 x 300 JPEG that every test crops. The done helper
 * clicks the given buttons in order and then Done. It reads the saved picture back from the static
 * AppPaths.imagePath, which the save fills in.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdView;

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
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private String picture;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a single test, so a fresh AdConfig and a cleared resultReady give each
        // test the same starting state.
        LauncherActivity.settings = new AdConfig();
        Act_Option.resultReady = false;
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        picture = file.getPath();
    }

    private CropActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("imagePath", picture);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Runs the work posted while starting, so the picture is loaded before any button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    /** Clicks the buttons, then Done as after a pick; returns the saved picture. */
    private static Bitmap done(CropActivity crop, int... buttons) {
        for (int id : buttons) {
            crop.findViewById(id).performClick();
        }
        // Sets the flag a pick would leave, so Done acts as it would after one.
        Act_Option.imageSelected = true;
        crop.findViewById(R.id.buttonDone).performClick();
        return BitmapFactory.decodeFile(AppPaths.imagePath);
    }

    @Test
    public void squareDoneSavesAnnouncesAndOpensTheEditor() {
        // With both full ads and the interstitial switched on, Done must still save the picture
        // and open the editor.
        LauncherActivity.settings.setFullAdsSTATUS(true);
        LauncherActivity.settings.setIntrestialSTATUS(true);
        CropActivity crop = start();
        Bitmap saved = done(crop, R.id.button1_1);
        assertTrue(AppPaths.imagePath.startsWith(Environment.getExternalStorageDirectory() + "/Beuty Plus/"));
        // The square is cut from the 300-pixel short side and saved at 240 x 240, which is 0.8 of
        // that side.
        assertEquals(240, saved.getWidth());
        assertEquals(240, saved.getHeight());
        // The first broadcast is the media scan of the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(AppPaths.imagePath, scan.getData().getPath());
        ShadowActivity.IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Act_Beauty.class.getName(), next.intent.getComponent().getClassName());
        // Act_Beauty is started for a result, with request code 31.
        assertEquals(31, next.requestCode);
    }

    @Test
    public void ratioAndRotationShapeTheCropOffline() {
        CropActivity crop = start();
        ConnectivityManager cm = (ConnectivityManager) crop.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The test runs offline from here; Done must still save and open Act_Beauty.
        shadowOf(cm).setActiveNetworkInfo(null);
        Bitmap wide = done(crop, R.id.button16_9);
        // Cross-multiplied, so any 16:9 cut passes without fixing its exact size.
        assertEquals(wide.getWidth() * 9, wide.getHeight() * 16);
        assertEquals(Act_Beauty.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // The same screen is reused. Free drops the ratio, and a left turn makes the 400 x 300
        // picture 300 x 400, saved at 240 x 320, the same 0.8 scale as the square.
        Bitmap turned = done(crop, R.id.buttonFree, R.id.buttonRotateLeft);
        assertEquals(240, turned.getWidth());
        assertEquals(320, turned.getHeight());
    }

    @Test
    public void bannerFollowsTheSettings() {
        // With the fresh AdConfig, the ad area is hidden.
        assertEquals(View.GONE, start().findViewById(R.id.rl_ad).getVisibility());
        LauncherActivity.settings.setFullAdsSTATUS(true);
        LauncherActivity.settings.setBannerSTATUS(true);
        LauncherActivity.settings.setAdBanner("banner-unit");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("imagePath", picture);
        // A second screen is built after the settings change, so it reads them as it is created.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, crop.findViewById(R.id.rl_ad).getVisibility());
        ViewGroup banner = crop.findViewById(R.id.adMobView);
        // An AdView is placed in the banner holder, yet the holder itself is still hidden at this
        // point.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, crop.findViewById(R.id.adMobView).getVisibility());
    }
}
