/*
 * Drives the home screen Act_Option under Robolectric through each of its entry points: the
 * picture pick that ends at CropActivity, the creations list, the store and policy links, sharing,
 * the quiz links and back. setUp fills the static LauncherActivity.settings links before the
 * screen is built, and the tests compare the started intents with those values. Actions that need
 * storage go through passPermissions, which must run right after the action that asks, because it
 * takes the next started activity. The pick tests then hand a picture back as the picker's result
 * and wait in awaitCrop for the crop screen to start.
 */
package com.beltavex.name.accessories.accessories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_OptionTest {
    /**
     * Built fresh in setUp; the recreation test swaps in a rebuilt instance.
     */
    private Act_Option home;

    @Before
    public void setUp() {
        // The links are static and the screen reads them, so they are set before it is built. The
        // link and quiz tests expect exactly these values back.
        LauncherActivity.settings.setQureka("https://qureka.example");
        LauncherActivity.settings.setPlayQuiz("https://quiz.example/play");
        LauncherActivity.settings.setMoreApp("market://dev?id=maker");
        LauncherActivity.settings.setPrivacy("https://privacy.example");
        home = Robolectric.buildActivity(Act_Option.class).setup().get();
        // Runs the main-looper tasks already due, so work posted during setup is done before a
        // test starts.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs whatever falls due; 0 runs only
     * what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so a second call gives the start
        // after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the Dexter screen the permission request started and grants what it asks for. */
    private void passPermissions() {
        // The permission request starts Dexter's own screen instead of asking directly, so that
        // screen's intent is the next started one.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Grants first so later permission checks pass, then reports the result. new int[n] is all
        // zeros, and 0 is PERMISSION_GRANTED, so every requested permission comes back granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Runs what the grant posted, so the screen's next start is recorded before the caller
        // looks for it.
        idle(0);
    }

    @Test
    public void beautyPicksAnImageAndOpensCrop() throws Exception {
        File picture = picked();
        // Beauty takes a view and is handed the banner view; the picker intent is recorded only
        // once permissions pass.
        home.Beauty(home.findViewById(R.id.gBanner));
        passPermissions();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // Hands the 40 x 30 file back as the picker's answer, with its file URI as the data.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String path = awaitCrop().getStringExtra("imagePath");
        // 40 is the width picked() drew, so the path given to the crop screen decodes to the
        // chosen picture.
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(path).getWidth());
        // A successful pick leaves the static imageSelected flag set.
        assertTrue(Act_Option.imageSelected);
    }

    /** A 40 x 30 picture, as the picker would hand it back. */
    private static File picked() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    private Intent awaitCrop() throws InterruptedException {
        Intent crop = null;
        // Polls up to 500 times with 20 ms real sleeps (about 10 s), draining the main looper each
        // round, because the crop screen may start some time after the result arrives. If it never
        // starts, crop stays null and the check below fails.
        for (int i = 0; i < 500 && crop == null; i++) {
            Thread.sleep(20);
            idle(0);
            crop = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    @Test
    public void pickStillOpensCropWhenTheScreenWasRecreated() throws Exception {
        File picture = picked();
        // Kept as a controller so its state can be saved after the picker has started.
        ActivityController<Act_Option> screen = Robolectric.buildActivity(Act_Option.class).setup();
        home = screen.get();
        home.Beauty(home.findViewById(R.id.gBanner));
        passPermissions();
        // The request code is read so the result can be delivered by hand to a different instance.
        int request = shadowOf(home).getNextStartedActivityForResult().requestCode;
        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // The rebuilt screen starts from the saved bundle, as after the system recreates it. The
        // pick must still reach the crop screen even though the instance that asked is gone.
        home = Robolectric.buildActivity(Act_Option.class).setup(state).get();
        home.onActivityResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitCrop();
    }

    @Test
    public void creationOpensMyCreations() {
        // Called with null as the view; the test expects the permission screen and then
        // MyCreationActivity.
        home.Creation(null);
        passPermissions();
        assertEquals(MyCreationActivity.class.getName(), started(home));
    }

    @Test
    public void linksOpenOrTellWhatIsMissing() {
        home.rate(null);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is the store page built from this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        home.privacy(null);
        assertEquals("https://privacy.example", shadowOf(home).getNextStartedActivity().getDataString());

        // From here Robolectric throws ActivityNotFoundException for intents that nothing
        // resolves. moreApp and privacy therefore take their not-found paths and show a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.moreApp(null);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        home.privacy(null);
        assertEquals("You don't have Privacy Policy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAChooser() throws Exception {
        // FileProvider keeps the roots it read first, and each test has folders of its own: they
        // are forgotten before and after this test's share.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        home.share(null);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI under the app's FileProvider authority (package
        // name plus .provider) and is named image.png.
        assertEquals(home.getPackageName() + ".provider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/image.png"));
    }

    @Test
    public void quizLinksOpenInChromeOnlyOnline() {
        home.qureka(null);
        Intent tab = shadowOf(home).getNextStartedActivity();
        // Opened as a custom tab: aimed at one fixed browser package and carrying the custom-tabs
        // session extra.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://qureka.example", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Clicking the banner view opens the play-quiz link the same way.
        home.findViewById(R.id.gBanner).performClick();
        tab = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://quiz.example/play", tab.getDataString());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection, so the quiz link shows a toast
        // and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.qureka(null);
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExit() {
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), started(home));
    }
}
