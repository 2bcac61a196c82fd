package d3;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import p2.e_2;
import r2.k_2;
import v2.f_2;
import z2.l_2;

/**
 * Treats input as an animated GIF only when it is typed as GIF and has more than one frame.
 * Everything else goes to the bitmap decoder.
 */
public class c_2 implements e_2<f_2, d3.a_2> {
    public static final b_2 e = new b_2();
    public static final a_2 f = new a_2();
    public String d;
    public final e_2<f_2, Bitmap> a;
    public final e_2<InputStream, c3.b_2> b;
    public final s2.b_2 c;

    public c_2(e_2<f_2, Bitmap> bitmapDecoder, e_2<InputStream, c3.b_2> gifDecoder, s2.b_2 bitmapPool) {
        this.a = bitmapDecoder;
        this.b = gifDecoder;
        this.c = bitmapPool;
    }

    public final d3.a_2 a(f_2 imgSource, int width, int height, byte[] bytes) throws IOException {
        InputStream is = imgSource.a;
        if (is != null) {
            l_2 recyclableIs = new l_2(is, bytes);
            // The mark lets reset rewind after the type check; that check must read at most 2048
            // bytes.
            recyclableIs.mark(2048);
            z2.k_2.a_2 imgType = new z2.k_2(recyclableIs).b();
            recyclableIs.reset();
            d3.a_2 result = null;
            if (imgType == z2.k_2.a_2.GIF) {
                k_2<c3.b_2> res = b.b(recyclableIs, width, height);
                if (res != null) {
                    c3.b_2 gifDrawable = res.get();
                    int frameCount = gifDrawable.d.k.c;
                    // a single-frame GIF is kept as its first frame bitmap
                    if (frameCount > 1) {
                        result = new d3.a_2(null, res);
                    } else {
                        z2.c_2 gifFrameResource = new z2.c_2(gifDrawable.c.i, c);
                        result = new d3.a_2(gifFrameResource, null);
                    }
                }
            }
            // Non-GIF input, or a GIF decode that returned null, falls through to the bitmap
            // decoder.
            if (result != null) {
                return result;
            }
            f_2 imageSource = new f_2(recyclableIs, imgSource.b);
            k_2<Bitmap> bitmapResource = a.b(imageSource, width, height);
            return bitmapResource != null ? new d3.a_2(bitmapResource, null) : null;
        } else {
            k_2<Bitmap> bitmapResource = a.b(imgSource, width, height);
            return bitmapResource != null ? new d3.a_2(bitmapResource, null) : null;
        }
    }

    @Override
    public k_2<d3.a_2> b(f_2 source, int width, int height) throws IOException {
        // The borrowed buffer is handed back in finally, even when decoding throws.
        m3.a_2 pool = m3.a_2.b;
        byte[] bytes = pool.a();
        d3.a_2 result;
        try {
            result = a(source, width, height, bytes);
        } finally {
            pool.b(bytes);
        }
        return result != null ? new d3.b_2(result) : null;
    }

    @Override
    public String getId() {
        // Built once and cached: the GIF decoder id followed by the bitmap decoder id.
        if (d == null) {
            d = b.getId() + a.getId();
        }
        return d;
    }

    public static class b_2 {}
    public static class a_2 {}
}
