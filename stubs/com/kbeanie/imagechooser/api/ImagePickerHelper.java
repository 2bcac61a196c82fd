package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.imagechooser.threads.ImageDecodeThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the ImageChooser library's chooser manager (ImageChooserManager there): it asks the
 * system for an image, copies the picked content to a file in the app's cache and checks on
 * ImageDecodeThread that it is an image.
 */
public class ImagePickerHelper {
    public final Activity activity;
    public final int requestCode;
    /** Whether the decode check reads only the image bounds instead of the whole image. */
    public final boolean decodeOption;
    public EditListener listener;
    /** Whether pickImage may open the picker. */
    public boolean enabled;
    /** The file the picked image is copied to. */
    public String outputPath;

    public ImagePickerHelper(Activity activity, int requestCode, boolean decodeOption) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.decodeOption = decodeOption;
    }

    /** Opens the system picker; returns the file the image will be copied to, or null. */
    public String pickImage() {
        if (!enabled) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        outputPath = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis())
                .getPath();
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            reportError("No app to pick an image");
            return null;
        }
        return outputPath;
    }

    /** Copies the picked content to outputPath and checks it on an ImageDecodeThread. */
    public void handleResult(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            reportError("No image picked");
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        ImageDecodeThread decodeThread = new ImageDecodeThread(outputPath, activity, decodeOption);
        decodeThread.callback = this;
        decodeThread.start();
    }

    /** Reports a failure to the listener on the UI thread. */
    public void reportError(final String reason) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onImageError(reason);
            }
        });
    }
}
