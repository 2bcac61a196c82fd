/*
 * Tests, under Robolectric, the decoder c_2 and the transformation d_2, which work on an a_2
 * holding a bitmap resource and a GIF resource, one of them null in these tests, wrapped in the
 * resource b_2. Two small decoders sharing one pool feed c_2: one reads the stream with
 * BitmapFactory, the other hands it to Glide's GifResourceDecoder. The tests check that an
 * animated GIF stays a GIF while a one-frame GIF or a PNG becomes a bitmap. They also check that
 * d_2 applies a Bitmap transformation to a bitmap or to a GIF's first frame.
 */
package d3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifResourceDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifBitmapTest {
    /** A one-pixel GIF. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    /** The same pixel as three frames. */
    private static final byte[] ANIMATED_GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    /** Recycles the bitmaps put back. */
    private final BitmapPool pool = new BitmapPoolAdapter();

    /**
     * Decodes the wrapper's stream with BitmapFactory and ignores width and height, so the bitmap
     * keeps the image's own size.
     */
    private final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder = new ResourceDecoder<ImageVideoWrapper, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(ImageVideoWrapper source, int width, int height) {
            return new BitmapResource(BitmapFactory.decodeStream(source.getStream()), pool);
        }

        @Override
        public String getId() {
            return "bitmap";
        }
    };

    /** Glide's GIF decoder, under the id "gif". */
    private final ResourceDecoder<InputStream, GifDrawable> gifDecoder = new ResourceDecoder<InputStream, GifDrawable>() {
        @Override
        public Resource<GifDrawable> decode(InputStream source, int width, int height) {
            // Builds a new GifResourceDecoder on each call, using the Robolectric application and
            // the shared pool.
            return new GifResourceDecoder(RuntimeEnvironment.getApplication(), pool).decode(source, width, height);
        }

        @Override
        public String getId() {
            return "gif";
        }
    };

    /**
     * Decodes with a fresh c_2 and a 10x10 target, then unwraps the result; the wrapper has a
     * stream and no file descriptor.
     */
    private a_2 decode(byte[] bytes) throws IOException {
        c_2 decoder = new c_2(bitmapDecoder, gifDecoder, pool);
        assertEquals("gifbitmap", decoder.getId());
        return decoder.decode(new ImageVideoWrapper(new ByteArrayInputStream(bytes), null), 10, 10).get();
    }

    @Test
    public void decoderKeepsAnimatedGifsAndTurnsOtherImagesIntoBitmaps() throws IOException {
        // Three frames: the result holds only the GIF, whose decoder still counts all 3 frames.
        a_2 animated = decode(ANIMATED_GIF);
        assertNull(animated.bitmapResource);
        assertEquals(3, animated.gifResource.get().getDecoder().getFrameCount());

        // One frame: the GIF is replaced by a bitmap 1 pixel wide.
        a_2 still = decode(GIF);
        assertNull(still.gifResource);
        assertEquals(1, still.bitmapResource.get().getWidth());

        // Writes a 4x2 ARGB_8888 bitmap as PNG, a stream that is not a GIF at all.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Decoded without the helper so the b_2 itself is kept and its size can be read.
        b_2 photo = (b_2) new c_2(bitmapDecoder, gifDecoder, pool).decode(new ImageVideoWrapper(new ByteArrayInputStream(png.toByteArray()), null), 4, 2);
        assertNull(photo.get().gifResource);
        assertEquals(4, photo.get().bitmapResource.get().getWidth());
        // 32 = 4 x 2 pixels x 4 bytes per ARGB_8888 pixel.
        assertEquals(4 * 2 * 4, photo.getSize());
    }

    @Test
    public void transformationChangesTheBitmapOrTheGifFirstFrame() throws IOException {
        // Halves both sides into a new pooled bitmap, except that a 1-pixel-wide bitmap comes back
        // as the same resource.
        Transformation<Bitmap> halve = new Transformation<Bitmap>() {
            @Override
            public Resource<Bitmap> transform(Resource<Bitmap> resource, int width, int height) {
                Bitmap source = resource.get();
                return source.getWidth() == 1 ? resource
                        : new BitmapResource(Bitmap.createScaledBitmap(source, source.getWidth() / 2, source.getHeight() / 2, false), pool);
            }

            @Override
            public String getId() {
                return "halve";
            }
        };
        d_2 transformation = new d_2(pool, halve);
        assertEquals("halve", transformation.getId());

        b_2 photo = new b_2(new a_2(new BitmapResource(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888), pool), null));
        // An 8x4 bitmap halves to 4x2, so the bitmap side was transformed.
        assertEquals(4, transformation.transform(photo, 4, 2).get().bitmapResource.get().getWidth());
        b_2 pixel = new b_2(new a_2(new BitmapResource(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), pool), null));
        // When halve returns its input, d_2 returns the very same b_2.
        assertSame(pixel, transformation.transform(pixel, 1, 1));

        // the three-frame GIF with an 8x4 first frame
        GifDrawable animated = gifDecoder.decode(new ByteArrayInputStream(ANIMATED_GIF), 8, 4).get();
        // Copies the decoded GIF with an 8x4 first frame, so halving has a frame to shrink.
        GifDrawable wide = new GifDrawable(animated, Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888), UnitTransformation.<Bitmap>get());
        b_2 gif = new b_2(new a_2(null, new GifDrawableResource(wide)));
        Resource<a_2> changed = transformation.transform(gif, 4, 2);
        // The GIF path yields a new resource: still 3 frames, but the first frame halved from 8 to
        // 4 wide.
        assertNotSame(gif, changed);
        assertEquals(3, changed.get().gifResource.get().getDecoder().getFrameCount());
        assertEquals(4, changed.get().gifResource.get().getFirstFrame().getWidth());
    }
}
