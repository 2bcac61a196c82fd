/*
 * Click handler that renders the main frame into a bitmap and crops it to the smallest box holding
 * any non-transparent pixel. It writes the result as a JPEG under the external Pictures/Temp
 * folder, asks the media scanner to index it, and opens ShareActivity. The saved path is also
 * stored in AppPaths.savedImagePath. A write failure deletes the file and returns before the share
 * screen opens.
 */
package app.filter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.utils.FileNameUtil;
import com.beltavex.name.accessories.Filter.FilterActivity;
import com.beltavex.name.accessories.accessories.ShareActivity;

import common.AppPaths;
import z1.InterstitialHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveAndShareListener implements View.OnClickListener {
    public final FilterActivity activity;

    public SaveAndShareListener(FilterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int defaultMode = FilterActivity.DEFAULT_MODE;
        ((FilterActivity.FilterListener) activity.editListener).update();
        activity.stickerListLayout.setVisibility(View.GONE);
        View frameView = activity.mainFrame;
        Bitmap bitmap = Bitmap.createBitmap(frameView.getWidth(), frameView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameView.draw(canvas);
        // The bounds start inverted, with min at the size and max at -1, so the first visible
        // pixel sets all four. If no visible pixel is found, they stay inverted.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++)
        {
            for (int x = 0; x < bitmap.getWidth(); x++)
            {
                // getPixel returns packed ARGB. The mask is needed because the shift is signed, so
                // alpha 255 would otherwise come out as -1 and fail the test.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // Example: visible pixels spanning x 10..19 and y 5..9 give a crop at (10, 5) of 10 by 5.
        // The bounds are inclusive, hence the +1.
        if ((maxX < minX) || (maxY < minY))
        {
            bitmap = null; // Bitmap is entirely transparent
        }
        else {
            // crop bitmap to non-transparent area
            bitmap = Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        }
        File storePath = Environment.getExternalStorageDirectory();
        String strPath = storePath.getAbsolutePath();
        // mkdirs creates any missing parent folders, and its result is not checked. The file name
        // is built from the current time formatted as yyyyMMdd_HHmmss.
        File rootFolder = new File(strPath + "//Pictures/Temp/");
        rootFolder.mkdirs();

        Format month = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String fileName = FileNameUtil.buildFileName(month.format(date), ".jpeg");
        File newExtFile = new File(rootFolder, fileName);
        File newFile = newExtFile;
        newExtFile.renameTo(newFile);
        String imagePath = "file://" + storePath.getAbsolutePath() + "//Pictures/Temp//" + fileName;
        AppPaths.savedImagePath = storePath.getAbsolutePath() + "//Pictures/Temp//" + fileName;
        // try-with-resources closes the stream on both success and failure. JPEG quality 100 is
        // the highest setting.
        try (FileOutputStream fos = new FileOutputStream(newFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            Intent mediaIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri contentUri = Uri.parse(imagePath);
            mediaIntent.setData(contentUri);
            activity.sendBroadcast(mediaIntent);
        } catch (Exception e) {
            // Nothing usable was written, so the share screen is not opened.
            e.printStackTrace();
            newFile.delete();
            return;
        }
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        Boolean isOnline = (networkInfo != null && networkInfo.isConnected());
        // When online, InterstitialHelper launches ShareActivity; when offline, the activity is started
        // directly.
        if (isOnline) {
            InterstitialHelper.startWithInterstitial(activity, new Intent(activity, ShareActivity.class));
        } else {
            activity.startActivity(new Intent(activity, ShareActivity.class));
        }
    }
}
