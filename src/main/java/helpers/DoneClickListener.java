/*
 * Finishes the whitening screen: one click reads the activity's touched flag, picture size, lower
 * view and editable layer, builds the result file if needed and hands its URI back through
 * setResult before finish.
 */
package helpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.beltavex.name.accessories.accessories.WhittenFaceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.imageeffect.TempFilePaths;

/**
 * Done: after changes the lower view and the editable layer are flattened into temp.png in the
 * temporary folder, handed to the media scanner and returned with result 500; without changes the
 * input path returns with 0.
 */
public class DoneClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public DoneClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.imagePath;
        if (activity.touched) {
            // The canvas has the picture's own size, so both layers are drawn at the origin; the
            // lower view's drawable has to be a BitmapDrawable for the cast to hold.
            Bitmap result = Bitmap.createBitmap(activity.imageWidth, activity.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(((BitmapDrawable) activity.imgView_00.getDrawable()).getBitmap(), 0.0f, 0.0f, null);
            canvas.drawBitmap(activity.tempBitmap, 0.0f, 0.0f, null);
            // Every save overwrites the same temp.png; when writing fails the click returns early,
            // the screen stays open and touched stays set, so a later Done tries again.
            new File(TempFilePaths.directory).mkdirs();
            path = TempFilePaths.directory + "temp.png";
            try (FileOutputStream out = new FileOutputStream(path)) {
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(new File(path)));
        // The code is chosen from touched before it is cleared, so it reflects this click.
        activity.setResult(activity.touched ? 500 : 0, data);
        activity.touched = false;
        activity.finish();
    }
}
