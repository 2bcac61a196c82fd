/*
 * Decodes an image file into a bitmap whose longer side fits a maximum size, rotated upright
 * according to its EXIF orientation. decodeSampled first reads the orientation and the raw bounds,
 * then stores the rotation and target size in public fields, which hold the values of the most
 * recent call. It decodes with a power-of-two sample size and finishes with one combined
 * scale-and-rotate bitmap copy.
 */
package app.imageeffect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;

public class PhotoDecoder {
    public int targetHeight;
    public int targetWidth;
    public int maxSize;
    public float rotation;

    /**
     * Returns null if the file cannot be opened or decoded; target sizes and rotation are still
     * stored.
     */
    public Bitmap decodeSampled(String filePath, int maxSize) {
        int orientation;
        this.maxSize = maxSize;

        float rotation = 0.0f;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing or unreadable EXIF block leads to orientation 0. Like 1 and the mirrored
            // values, it leaves the rotation at 0.
            orientation = exif.getAttributeInt("Orientation", 1);
        } catch (IOException exception) {
            exception.printStackTrace();
            orientation = 0;
        }

        if (orientation == 6) {
            rotation = 90.0f;
        } else if (orientation == 3) {
            rotation = 180.0f;
        } else if (orientation == 8) {
            rotation = 270.0f;
        }
        this.rotation = rotation;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        float imageWidth = options.outWidth;
        float imageHeight = options.outHeight;
        float targetWidth;
        float targetHeight;
        float aspectRatio = imageWidth / imageHeight;

        // The longer side gets maxSize. A 4000x3000 image with maxSize 1000 has aspect 1.333 and
        // targets 1000x750, while a 3000x4000 image targets 750x1000.
        if (aspectRatio > 1.0f) {
            targetWidth = this.maxSize;
            targetHeight = targetWidth / aspectRatio;
        } else {
            targetHeight = this.maxSize;
            targetWidth = aspectRatio * targetHeight;
        }

        this.targetWidth = (int) targetWidth;
        this.targetHeight = (int) targetHeight;

        Bitmap scaledBitmap = null;
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(filePath)) {
                BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            }

            int width = boundsOptions.outWidth;
            int height = boundsOptions.outHeight;
            int targetWidth2 = this.targetWidth;
            int targetHeight2 = this.targetHeight;
            int sampleSize = 1;

            // Halves while the next halving still exceeds the target width, so the sample size is
            // judged by width alone. 4000 wide against a target of 1000 stops at 2000 with
            // sampleSize 2.
            while (width / 2 > targetWidth2) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            boundsOptions.inJustDecodeBounds = false;
            boundsOptions.inDither = false;
            boundsOptions.inSampleSize = sampleSize;
            boundsOptions.inScaled = false;
            boundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap decodedBitmap;
            try (FileInputStream imageStream = new FileInputStream(filePath)) {
                decodedBitmap = BitmapFactory.decodeStream(imageStream, null, boundsOptions);
            }
            if (decodedBitmap == null) {
                return null;
            }

            Matrix matrix = new Matrix();
            // Scales the halved bounds to the target (0.5 in the example), then rotates. For 90 or
            // 270 degrees the result's width and height are therefore swapped relative to the
            // stored targets.
            matrix.postScale((float) targetWidth2 / width, (float) targetHeight2 / height);
            matrix.postRotate(this.rotation);

            scaledBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
        }
        return scaledBitmap;
    }
}
