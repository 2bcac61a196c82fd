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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p2.e_2;
import p2.g_2;
import r2.k_2;
import v2.f_2;

@RunWith(RobolectricTestRunner.class)
public class GifBitmapTest {
    /** A one-pixel GIF. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    private final s2.b_2 pool = Bitmap::recycle;

    private final e_2<f_2, Bitmap> bitmapDecoder = new e_2<f_2, Bitmap>() {
        @Override
        public k_2<Bitmap> b(f_2 source, int width, int height) {
            return new z2.c_2(BitmapFactory.decodeStream(source.a), pool);
        }

        @Override
        public String getId() {
            return "bitmap";
        }
    };

    /** Decodes the first frame and reports the given frame count. */
    private static e_2<InputStream, c3.b_2> gifDecoder(int frames) {
        return new e_2<InputStream, c3.b_2>() {
            @Override
            public k_2<c3.b_2> b(InputStream source, int width, int height) {
                return resource(new c3.b_2(frames, BitmapFactory.decodeStream(source)));
            }

            @Override
            public String getId() {
                return "gif";
            }
        };
    }

    private static k_2<c3.b_2> resource(c3.b_2 gif) {
        return new k_2<c3.b_2>() {
            @Override
            public c3.b_2 get() {
                return gif;
            }

            @Override
            public int a() {
                return 0;
            }

            @Override
            public void b() {
            }
        };
    }

    private a_2 decode(int frames, byte[] bytes) throws IOException {
        c_2 decoder = new c_2(bitmapDecoder, gifDecoder(frames), pool);
        assertEquals("gifbitmap", decoder.getId());
        return decoder.b(new f_2(new ByteArrayInputStream(bytes), null), 10, 10).get();
    }

    @Test
    public void decoderKeepsAnimatedGifsAndTurnsOtherImagesIntoBitmaps() throws IOException {
        a_2 animated = decode(3, GIF);
        assertNull(animated.b);
        assertEquals(3, animated.a.get().d.k.c);

        a_2 still = decode(1, GIF);
        assertNull(still.a);
        assertEquals(1, still.b.get().getWidth());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        b_2 photo = (b_2) new c_2(bitmapDecoder, gifDecoder(3), pool).b(new f_2(new ByteArrayInputStream(png.toByteArray()), null), 4, 2);
        assertNull(photo.get().a);
        assertEquals(4, photo.get().b.get().getWidth());
        assertEquals(4 * 2 * 4, photo.a());
    }

    @Test
    public void transformationChangesTheBitmapOrTheGifFirstFrame() {
        g_2<Bitmap> halve = new g_2<Bitmap>() {
            @Override
            public k_2<Bitmap> a(k_2<Bitmap> resource, int width, int height) {
                Bitmap source = resource.get();
                return source.getWidth() == 1 ? resource
                        : new z2.c_2(Bitmap.createScaledBitmap(source, source.getWidth() / 2, source.getHeight() / 2, false), pool);
            }

            @Override
            public String getId() {
                return "halve";
            }
        };
        d_2 transformation = new d_2(pool, halve);
        assertEquals("halve", transformation.getId());

        b_2 photo = new b_2(new a_2(new z2.c_2(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888), pool), null));
        assertEquals(4, transformation.a(photo, 4, 2).get().b.get().getWidth());
        b_2 pixel = new b_2(new a_2(new z2.c_2(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), pool), null));
        assertSame(pixel, transformation.a(pixel, 1, 1));

        b_2 gif = new b_2(new a_2(null, resource(new c3.b_2(3, Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)))));
        k_2<a_2> changed = transformation.a(gif, 4, 2);
        assertNotSame(gif, changed);
        assertEquals(3, changed.get().a.get().d.k.c);
        assertEquals(4, changed.get().a.get().c.i.getWidth());
    }
}
