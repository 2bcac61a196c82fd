package com.kbeanie.imagechooser.threads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kbeanie.imagechooser.api.ImagePickerHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the ImageChooser library's image processor thread (ImageProcessorThread there): it
 * checks that a file holds an image and reports the file's path or a failure through its
 * callback's listener on the UI thread.
 */
public class ImageDecodeThread extends Thread {
    public final String path;
    public final Activity activity;
    /** Whether only the image bounds are read. */
    public final boolean decodeOption;
    public ImagePickerHelper callback;

    public ImageDecodeThread(String path, Activity activity, boolean decodeOption) {
        this.path = path;
        this.activity = activity;
        this.decodeOption = decodeOption;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = decodeOption;
        // Read through a stream the thread closes itself; decodeFile's own close fails on the host.
        try (InputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            callback.reportError(e.getMessage());
            return;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            callback.reportError("Image format not supported");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.listener.onImagePicked(path);
            }
        });
    }
}
