/*
 * Checks PhotoDecoder.decodeSampled on generated JPEG files: the longer side is scaled to the
 * given maximum with the aspect ratio kept, the EXIF orientation tag sets a rotation that is
 * applied to the bitmap, and unreadable data returns null. The decoder keeps the target size and
 * rotation of its last decode in fields, which the tests read after each call.
 */
package app.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 400 by 200 JPEG and, when an orientation is given, stores it as the EXIF
     * orientation tag before returning the path.
     */
    private String jpeg(String name, String orientation) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file.getPath();
    }

    @Test
    public void scalesTheLongerSideToTheMaximum() throws IOException {
        PhotoDecoder decoder = new PhotoDecoder();
        // With a 400 by 200 image and a maximum of 100, the longer side becomes 100 and the other
        // 200 * 100 / 400 = 50.
        Bitmap bitmap = decoder.decodeSampled(jpeg("plain.jpg", null), 100);
        assertEquals(100, decoder.targetWidth);
        assertEquals(50, decoder.targetHeight);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        assertEquals(0f, decoder.rotation, 0);

        File text = folder.newFile("notes.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        // A file with a .jpg name but text content decodes to null.
        assertNull(decoder.decodeSampled(text.getPath(), 100));
    }

    @Test
    public void exifOrientationRotates() throws IOException {
        PhotoDecoder decoder = new PhotoDecoder();
        // EXIF orientation 6 is a 90 degree rotation, so the 100 by 50 result comes back as 50 by
        // 100.
        Bitmap bitmap = decoder.decodeSampled(jpeg("rotated.jpg", "6"), 100);
        assertEquals(90f, decoder.rotation, 0);
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        decoder.decodeSampled(jpeg("upside.jpg", "3"), 100);
        // Orientation 3 is 180 degrees; the same decoder overwrites the previous rotation.
        assertEquals(180f, decoder.rotation, 0);
    }
}
