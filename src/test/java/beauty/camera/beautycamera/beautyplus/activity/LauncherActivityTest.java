/*
 * Drives LauncherActivity through its start-up paths by controlling connectivity and the database
 * contents set through FirebaseDatabase.setValue. Each test advances the main looper by set
 * amounts and checks which activity the launcher opens next. Offline it waits two seconds. Online
 * it reads the /user node, stores flags in shared preferences that fill the static settings on a
 * later start, and opens the home screen, either directly or after an interstitial attempt fails.
 */
package beauty.camera.beautycamera.beautyplus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @After
    public void clearDatabase() {
        // Clears the whole tree after each test, so data written under /user does not leak into
        // the next test.
        FirebaseDatabase.setValue("/", null);
    }

    /** Starts the launcher and runs the main looper for the given time; returns what it started. */
    private static Intent start(long millis, LauncherActivity[] launcher) {
        // The one-element array works as an out parameter, so callers get both the built activity
        // and the intent it started.
        launcher[0] = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(launcher[0]).getNextStartedActivity();
    }

    @Test
    public void offlineOpensHomeAfterTwoSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the launcher takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // 1900 ms is just short of the two-second delay, so nothing has started yet; 200 ms more
        // crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Act_Option.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void onlineStoresTheUserNodeAndOpensHome() {
        Map<String, Object> user = new HashMap<>();
        user.put("BannerSTATUS", true);
        user.put("playQuiz", "https://quiz.example/play");
        user.put("qureka", "https://qureka.example");
        FirebaseDatabase.setValue("/user", user);
        LauncherActivity[] launcher = new LauncherActivity[1];
        // Zero extra looper time is enough, because the online path opens home without the
        // two-second wait.
        Intent next = start(0, launcher);
        assertEquals(Act_Option.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher[0].isFinishing());
        assertTrue(launcher[0].getSharedPreferences("admodel", 0).getBoolean("BannerSTATUS", false));
        // The first launch writes BannerSTATUS to the admodel preferences, while the static
        // settings still read false.
        assertFalse(LauncherActivity.settings.isBannerSTATUS());

        // A second launch reads the stored preferences, and the settings now carry the banner flag
        // and both addresses.
        start(0, launcher);
        assertTrue(LauncherActivity.settings.isBannerSTATUS());
        assertEquals("https://quiz.example/play", LauncherActivity.settings.getPlayQuiz());
        assertEquals("https://qureka.example", LauncherActivity.settings.getQureka());
    }

    @Test
    public void onlineWithoutDataOpensHome() {
        LauncherActivity[] launcher = new LauncherActivity[1];
        // With no /user node at all, the launcher still reaches the home screen.
        assertEquals(Act_Option.class.getName(), start(0, launcher).getComponent().getClassName());
    }

    @Test
    public void interstitialSettingsOpenHomeAfterTheAdFails() {
        Map<String, Object> user = new HashMap<>();
        user.put("FullAdsSTATUS", true);
        user.put("IntrestialSTATUS", true);
        FirebaseDatabase.setValue("/user", user);
        LauncherActivity[] launcher = new LauncherActivity[1];
        // With both interstitial flags on, nothing starts within the first second.
        assertNull(start(1000, launcher));
        // After another 1100 ms, 2100 ms in all, the launcher falls through to the home screen and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(Act_Option.class.getName(), shadowOf(launcher[0]).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher[0].isFinishing());
    }
}
