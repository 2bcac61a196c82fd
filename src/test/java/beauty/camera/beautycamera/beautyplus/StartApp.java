/*
 * Launches the real launcher activity, waits for it to hand off to the home screen and saves a
 * picture of each screen. layOut and screenshot are public static helpers that other tests call as
 * well.
 */
package beauty.camera.beautycamera.beautyplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.beltavex.name.accessories.accessories.Act_Option;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host: launches LauncherActivity as the launcher does, runs the main
 * looper until the home screen is resumed and writes a PNG of each screen under target/screens/.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The same action and category the system launcher sends, so the activity sees the intent
        // a normal start would give it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        screenshot(launcher, "1-launcher");
        Intent next = null;
        // Polls in 100 ms steps for at most 50 rounds, which is 5 s of looper time, and stops as
        // soon as the launcher starts an activity. If none starts, next stays null and
        // getComponent below throws.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(Act_Option.class.getName(), next.getComponent().getClassName());
        screenshot(Robolectric.buildActivity(Act_Option.class, next).setup().get(), "2-home");
    }

    /** Measures and lays out the activity's window at the full screen size. */
    public static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor view to the full display size. Until this runs, widths and
        // heights read 0, and createBitmap below would reject a zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = layOut(activity);
        // The bitmap is sized from the laid-out root, so the PNG matches the display in pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored, and a real
        // failure surfaces when the stream opens.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
