/*
 * Covers FilterActivity end to end on a generated picture. It checks the filter list, where each
 * of the 17 entries has a distinct thumbnail and applies after two seconds behind a progress card.
 * It also checks adding, selecting, moving and deleting stickers by touch on the main frame, and
 * adding a text sticker from Act_TextEffect's result. The remaining checks cover back handling and
 * saving a trimmed JPEG before ShareActivity opens. setUp writes the picture to a file whose path
 * goes in the launch intent, and layOut runs again after each change, because views have no size
 * until they are measured.
 */
package com.beltavex.name.accessories.Filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.StartApp;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.beltavex.name.accessories.accessories.ShareActivity;

import app.filter.FilterAdapter;
import common.AppPaths;
import textstyle.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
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
public class FilterActivityTest {
    private FilterActivity screen;

    /** A 120 x 90 picture of colour bands inside a 10 px transparent margin. */
    @Before
    public void setUp() throws Exception {
        // The saved path is static, so it is reset before each test; the save tests read it back
        // after clicking.
        AppPaths.savedImagePath = null;
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // clipRect only narrows the clip, so the second band is the left part of the first: blue
        // for x 10 to 60 and orange for x 60 to 110, both from y 10 to 80, with the 10 px border
        // left transparent.
        canvas.clipRect(10, 10, 110, 80);
        canvas.drawColor(Color.rgb(200, 120, 60));
        canvas.clipRect(10, 10, 60, 80);
        canvas.drawColor(Color.rgb(40, 90, 180));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beauty.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is expected to load its picture from the imagePath extra.
        Intent intent = new Intent().putExtra("imagePath", file.getPath());
        screen = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        layOut();
    }

    private void layOut() {
        StartApp.layOut(screen);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Bitmap shown() {
        // The displayed drawable must be a BitmapDrawable, otherwise the cast throws.
        return ((BitmapDrawable) screen.displayImage.getDrawable()).getBitmap();
    }

    private void tapFilter(int position) {
        // Holders exist only for laid-out rows, so the list must be laid out before tapping, as
        // setUp and the earlier taps ensure.
        screen.effectList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The progress card shows right after the tap and is gone once 2000 ms of looper time have
        // passed; layOut then re-measures for the new bitmap.
        assertEquals(View.VISIBLE, screen.progressCard.getVisibility());
        idle(2000);
        assertEquals(View.GONE, screen.progressCard.getVisibility());
        layOut();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Events go to mainFrame, which holds the stickers, so hit testing runs as it would for a
        // finger.
        screen.mainFrame.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void filtersShowTheirThumbnailsAndApplyAfterTwoSeconds() {
        RecyclerView list = screen.effectList;
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        assertEquals(17, adapter.getItemCount());
        Set<Integer> thumbnails = new HashSet<>();
        for (int i = 0; i < 17; i++) {
            // Every position is bound through a fresh holder instead of relying on visible rows,
            // so all 17 thumbnails are produced, and pixel (32, 32) is sampled from each one.
            FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            Bitmap thumb = ((BitmapDrawable) holder.thumbnail.getDrawable()).getBitmap();
            thumbnails.add(thumb.getPixel(32, 32));
        }
        // Seventeen distinct colours at that pixel means no two filters give the same thumbnail
        // there.
        assertEquals(17, thumbnails.size());

        Bitmap original = shown();
        tapFilter(3);
        assertFalse(original.sameAs(shown()));
        // Position 0 restores the original pixels, and tapping it a second time keeps them.
        tapFilter(0);
        assertTrue(original.sameAs(shown()));
        tapFilter(0);
        assertTrue(original.sameAs(shown()));
    }

    @Test
    public void stickersAreAddedSelectedMovedAndDeleted() {
        // This button opens the sticker grid, which has 29 items.
        screen.findViewById(R.id.stricker).performClick();
        GridView grid = screen.stickerGrid;
        assertEquals(View.VISIBLE, screen.stickerListLayout.getVisibility());
        assertEquals(29, grid.getAdapter().getCount());
        // Each item click adds a sticker to mainFrame and makes it current. The new sticker is in
        // edit and the previous one leaves edit, so mainFrame ends up holding the picture plus two
        // stickers, 3 children.
        grid.performItemClick(null, 0, 0);
        StickerView first = screen.currentSticker;
        grid.performItemClick(null, 1, 1);
        StickerView second = screen.currentSticker;
        assertEquals(3, screen.mainFrame.getChildCount());
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        // The frame is laid out again so the new stickers have frames that touches can hit.
        layOut();

        RectF frame = second.getFrame();
        // A drag from the centre by (30, 20) moves the frame's left edge by exactly 30.
        touch(MotionEvent.ACTION_DOWN, frame.centerX(), frame.centerY());
        touch(MotionEvent.ACTION_MOVE, frame.centerX() + 30, frame.centerY() + 20);
        touch(MotionEvent.ACTION_UP, frame.centerX() + 30, frame.centerY() + 20);
        assertEquals(frame.left + 30, second.getFrame().left, 0.01);
        RectF under = first.getFrame();
        // A touch just inside the first sticker's top-left corner, which the moved second sticker
        // no longer covers, selects the first sticker; it then sits at index 1 of stickerViews.
        touch(MotionEvent.ACTION_DOWN, under.left + 2, under.top + 2);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertEquals(first, screen.stickerViews.get(1));
        // A touch at the selected sticker's top-right corner removes that sticker, both the view
        // and its list entry.
        touch(MotionEvent.ACTION_DOWN, under.right, under.top);
        assertEquals(2, screen.mainFrame.getChildCount());
        assertEquals(1, screen.stickerViews.size());

        touch(MotionEvent.ACTION_DOWN, frame.centerX() + 30, frame.centerY() + 20);
        assertTrue(second.inEdit);
        // A touch at (1, 1), outside every sticker, clears the edit state.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(second.inEdit);

        screen.findViewById(R.id.text).performClick();
        // Act_TextEffect hands its result over through the static bmp field, which is set before
        // the result is received; RESULT_OK then adds that bitmap as a new current sticker in
        // edit.
        Act_TextEffect.bmp = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        Intent text = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(text, Activity.RESULT_OK, null);
        assertEquals(Act_TextEffect.bmp, screen.currentSticker.bitmap);
        assertTrue(screen.currentSticker.inEdit);
        assertEquals(3, screen.mainFrame.getChildCount());

        screen.findViewById(R.id.stricker).performClick();
        // The first back only closes the open sticker grid. The second back finishes the screen
        // and clears the static bitmap.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.stickerListLayout.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(AppPaths.bitmap);
    }

    @Test
    public void saveWritesTheTrimmedFrameAndOpensShare() {
        screen.findViewById(R.id.stricker).performClick();
        screen.stickerGrid.performItemClick(null, 0, 0);
        layOut();
        // mainFrame matches the displayed image's size, so frame coordinates line up with the
        // picture.
        assertEquals(screen.displayImage.getWidth(), screen.mainFrame.getWidth());
        assertEquals(screen.displayImage.getHeight(), screen.mainFrame.getHeight());
        RectF frame = screen.currentSticker.getFrame();
        touch(MotionEvent.ACTION_DOWN, frame.centerX(), frame.centerY());
        // Moving the sticker 400 px away leaves the pixels sampled below uncovered.
        touch(MotionEvent.ACTION_MOVE, frame.centerX() + 400, frame.centerY() + 400);
        touch(MotionEvent.ACTION_UP, frame.centerX() + 400, frame.centerY() + 400);
        screen.findViewById(R.id.save).performClick();
        // Saving records its path in AppPaths.savedImagePath, under Pictures/Temp in external
        // storage.
        File saved = new File(AppPaths.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/Temp"), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // 100 by 70 is the 120 by 90 picture less its 10 px transparent border on every side. (5,
        // 5) falls in the blue band and (95, 65) in the orange band, and both are checked loosely
        // because JPEG is lossy.
        assertEquals(100, jpeg.getWidth());
        assertEquals(70, jpeg.getHeight());
        assertTrue(Color.blue(jpeg.getPixel(5, 5)) > 150 && Color.red(jpeg.getPixel(95, 65)) > 150);
        // The first broadcast is the media scan for the saved file, matched by its path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(saved, new File(scan.getData().getPath()));
        assertEquals(ShareActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCantWriteStaysOnTheFilters() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        // A plain file named Temp where the folder belongs makes the save fail, so no activity
        // starts and the filter screen stays.
        new File(pictures, "Temp").createNewFile();
        screen.findViewById(R.id.save).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
