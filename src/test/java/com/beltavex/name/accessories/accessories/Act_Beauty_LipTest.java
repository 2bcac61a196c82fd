/*
 * Robolectric tests for the makeup screen across all MakeupType values. setUp makes AsyncTasks run
 * inline and draws a skin-coloured oval on a blue-grey 320x320 background, saved as PNG. It then
 * runs PeopleDet with a one-byte model file and stores the faces it finds in Act_Beauty's static
 * fields. start opens the screen for one type; region gives the box the edit may touch; diff sums
 * channel differences inside or outside that box; touch taps a view and idles the looper. The
 * tests check that colour and strength stay within the region, that Done returns the PNG and back
 * cancels, and what happens when saving fails.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.imageeffect.CurvePoint;
import app.imageeffect.TempFilePaths;

import beauty.camera.beautycamera.beautyplus.R;

import com.tzutalin.dlib.PeopleDet;
import com.tzutalin.dlib.VisionDetRet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_Beauty_LipTest {
    private File picture;

    /** A generated 320 px picture (the screen width) and the detector's face filled in as Act_Beauty does. */
    @Before
    public void setUp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        TempFilePaths.directory = new File(dir, "temp").getPath() + "/";
        // With Runnable::run as the executor, AsyncTask background work runs at once on the
        // calling thread, so one looper idle is enough for results to reach the views.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 120, 150));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(225, 180, 150));
        canvas.drawOval(70, 60, 250, 270, paint);
        picture = new File(dir, "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File model = new File(dir, "model.dat");
        try (FileOutputStream out = new FileOutputStream(model)) {
            // The model file is given one byte of content so it is not empty.
            out.write(1);
        }
        Act_Beauty.facePoints = new ArrayList<>();
        // These are the defaults if the detector finds no face. Each face found replaces the
        // bounds, so the last face's bounds are kept, while the landmarks of every face are
        // appended.
        Act_Beauty.faceBounds = new int[4];
        Act_Beauty.faceRect = new Rect();
        for (VisionDetRet face : new PeopleDet().detBitmapFace(bitmap, model.getPath())) {
            Act_Beauty.faceBounds = new int[]{face.getLeft(), face.getTop(), face.getRight(), face.getBottom()};
            Act_Beauty.faceRect.set(face.getLeft(), face.getTop(), face.getRight(), face.getBottom());
            for (int i = 0; i != face.getFaceLandmarks().size(); ++i) {
                Act_Beauty.facePoints.add(new CurvePoint(new PointF(face.getFaceLandmarks().get(i)), i));
            }
        }
    }

    private Act_Beauty_Lip start(Act_Beauty.MakeupType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Beauty_Lip.class);
        intent.putExtra("imagePath", picture.getPath());
        intent.putExtra("isBlushChecked", type);
        Act_Beauty_Lip lip = Robolectric.buildActivity(Act_Beauty_Lip.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return lip;
    }

    /** The bounds of the landmarks that outline the type's region, one pixel wider each side. */
    private static Rect region(Act_Beauty.MakeupType type) {
        // FOUNDATION keeps the whole face rectangle; the other types use the box around their own
        // landmarks.
        Rect rect = new Rect(Act_Beauty.faceRect);
        if (type != Act_Beauty.MakeupType.FOUNDATION) {
            // BLUSH uses the listed cheek and jaw indices; any other type uses landmarks 48 to 59.
            int[] indices = type == Act_Beauty.MakeupType.BLUSH
                    ? new int[]{2, 1, 0, 16, 8, 23, 3, 4, 5, 21, 10, 29} : new int[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59};
            PointF first = Act_Beauty.facePoints.get(indices[0]).point;
            // The box starts as the first point, not as an empty rect, so that union doesn't pull
            // the origin into it.
            rect.set((int) first.x, (int) first.y, (int) first.x, (int) first.y);
            for (int i : indices) {
                rect.union((int) Act_Beauty.facePoints.get(i).point.x, (int) Act_Beauty.facePoints.get(i).point.y);
            }
        }
        // Coordinates are truncated by the int casts, and diff treats right and bottom as
        // exclusive. Without the one-pixel margin, pixels at the highest landmark would count as
        // outside.
        rect.inset(-1, -1);
        return rect;
    }

    /** Sum of the channel differences of a and b inside (or outside) rect. */
    private static long diff(Bitmap a, Bitmap b, Rect rect, boolean inside) {
        int width = a.getWidth();
        // Both bitmaps are read with a's width and height, so b must have the same size.
        int[] p = new int[width * a.getHeight()], q = new int[p.length];
        a.getPixels(p, 0, width, 0, 0, width, a.getHeight());
        b.getPixels(q, 0, width, 0, 0, width, a.getHeight());
        long sum = 0;
        int left = rect.left, top = rect.top, right = rect.right, bottom = rect.bottom;
        for (int i = 0; i < p.length; i++) {
            int x = i % width, y = i / width;
            // Pixels count only when their position inside the half-open box matches the inside
            // flag.
            if ((x >= left && x < right && y >= top && y < bottom) == inside) {
                // Shifts 0, 8 and 16 add up the blue, green and red differences and leave alpha
                // out. For 0xFF102030 against 0xFF0F2033 the sum is 3 + 0 + 1 = 4.
                for (int shift = 0; shift < 24; shift += 8) {
                    sum += Math.abs((p[i] >> shift & 255) - (q[i] >> shift & 255));
                }
            }
        }
        return sum;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourAndStrengthChangeOnlyTheRegion() {
        Bitmap original = BitmapFactory.decodeFile(picture.getPath());
        for (Act_Beauty.MakeupType type : Act_Beauty.MakeupType.values()) {
            Act_Beauty_Lip lip = start(type);
            Rect region = region(type);
            // A copy keeps the pixels from before the tap, to compare with what is shown after it.
            Bitmap before = lip.photoView.displayBitmap.copy(Bitmap.Config.ARGB_8888, false);
            // Palette item 3 is tapped at its centre, giving a colour that must change the region.
            View item = lip.recyclerView.getLayoutManager().findViewByPosition(3);
            touch(lip.recyclerView, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
            Bitmap shown = lip.photoView.displayBitmap;
            assertTrue(type + " colour", diff(shown, before, region, true) > 0);
            // Outside the region the shown picture must equal the decoded original exactly, both
            // after the colour tap and after each strength change.
            assertEquals(type + " outside", 0, diff(shown, original, region, false));

            // Strength is set by taps at 20% and then 100% of the track between the paddings. The
            // difference from the original must be positive at 20% and larger at full strength.
            int width = lip.seekBar.getWidth() - lip.seekBar.getPaddingLeft() - lip.seekBar.getPaddingRight();
            touch(lip.seekBar, lip.seekBar.getPaddingLeft() + width * 0.2f, lip.seekBar.getHeight() / 2f);
            long weak = diff(shown, original, region, true);
            touch(lip.seekBar, lip.seekBar.getPaddingLeft() + width, lip.seekBar.getHeight() / 2f);
            long strong = diff(shown, original, region, true);
            assertTrue(type + " strength " + weak + " < " + strong, 0 < weak && weak < strong);
            assertEquals(type + " outside", 0, diff(shown, original, region, false));
        }
    }

    @Test
    public void doneReturnsThePngAndBackCancels() throws Exception {
        for (Act_Beauty.MakeupType type : Act_Beauty.MakeupType.values()) {
            Act_Beauty_Lip lip = start(type);
            // Done must finish with result code 200 and write a file into the temp directory. The
            // file must start with the PNG signature and decode to exactly the displayed bitmap.
            lip.findViewById(R.id.linLipDone).performClick();
            assertTrue(lip.isFinishing());
            assertEquals(200, shadowOf(lip).getResultCode());
            File saved = new File(shadowOf(lip).getResultIntent().getData().getPath());
            assertEquals(TempFilePaths.directory, saved.getParent() + "/");
            byte[] head = new byte[4];
            try (FileInputStream in = new FileInputStream(saved)) {
                in.read(head);
            }
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
            assertTrue(BitmapFactory.decodeFile(saved.getPath()).sameAs(lip.photoView.displayBitmap));

            lip = start(type);
            // Back must finish the screen with result code 0.
            lip.onBackPressed();
            assertTrue(lip.isFinishing());
            assertEquals(0, shadowOf(lip).getResultCode());
        }
    }

    @Test
    public void doneStaysOpenWhenTheImageCantBeWritten() {
        Act_Beauty_Lip lip = start(Act_Beauty.MakeupType.FOUNDATION);
        // The new directory lies beneath face.png, which is a regular file, so the folder can't be
        // created and the save must fail. The screen has to stay open.
        TempFilePaths.directory = new File(picture, "temp").getPath() + "/";
        lip.findViewById(R.id.linLipDone).performClick();
        assertFalse(lip.isFinishing());
    }
}
