/*
 * Checks ExitActivity's buttons and back key, and checks that its banner opens the quiz address
 * held in the launcher's static settings. The address is opened as a custom-tab view intent.
 */
package beauty.camera.beautycamera.beautyplus.activity;

import android.content.Intent;
import android.net.Uri;

import beauty.camera.beautycamera.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void noFinishesYesFinishesTheTaskBackStays() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Back does not finish the screen; only the buttons do.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());

        ExitActivity exit2 = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit2.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit2.isFinishing());
    }

    @Test
    public void bannerOpensTheQuizInACustomTab() {
        // The quiz address lives in the static settings shared with LauncherActivity and is set
        // before the banner is clicked.
        LauncherActivity.settings.setPlayQuiz("https://quiz.example/play");
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.gBanner).performClick();
        Intent tab = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The intent is pinned to one browser package rather than left to a chooser.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Uri.parse("https://quiz.example/play"), tab.getData());
        // The session extra marks this as a custom-tab launch; only the key's presence is checked,
        // not its value.
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }
}
