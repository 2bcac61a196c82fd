/*
 * Glide decoder that reads the image header and returns an a_2 holding either an animated GIF or a
 * bitmap. The public decode borrows a byte buffer from the shared ByteArrayPool and passes it to
 * the four-argument decode, which does the work on a buffered stream. The result is wrapped in
 * b_2. Non-GIF data, failed GIF decodes, single-frame GIFs and sources without a stream all end up
 * as a bitmap.
 */
package d3;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteArrayPool;

public class c_2 implements ResourceDecoder<ImageVideoWrapper, d3.a_2> {
    public static final ImageTypeParser DEFAULT_PARSER = new ImageTypeParser();
    public static final BufferedStreamFactory DEFAULT_STREAM_FACTORY = new BufferedStreamFactory();
    /**
     * Cache for getId, filled on the first call.
     */
    public String id;
    public final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder;
    public final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
    public final BitmapPool bitmapPool;

    public c_2(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder, ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    public final d3.a_2 decode(ImageVideoWrapper imgSource, int width, int height, byte[] bytes) throws IOException {
        InputStream is = imgSource.getStream();
        if (is != null) {
            RecyclableBufferedInputStream recyclableIs = new RecyclableBufferedInputStream(is, bytes);
            // Marking 2048 bytes lets the header parser read ahead and reset rewind, so the chosen
            // decoder sees the stream from its first byte.
            recyclableIs.mark(2048);
            ImageHeaderParser.ImageType imgType = new ImageHeaderParser(recyclableIs).getType();
            recyclableIs.reset();
            d3.a_2 result = null;
            if (imgType == ImageHeaderParser.ImageType.GIF) {
                Resource<GifDrawable> res = gifDecoder.decode(recyclableIs, width, height);
                if (res != null) {
                    GifDrawable gifDrawable = res.get();
                    int frameCount = gifDrawable.getDecoder().getFrameCount();
                    // a single-frame GIF is kept as its first frame bitmap
                    if (frameCount > 1) {
                        result = new d3.a_2(null, res);
                    } else {
                        BitmapResource gifFrameResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
                        result = new d3.a_2(gifFrameResource, null);
                    }
                }
            }
            // This point is reached when the header is not GIF or the GIF decoder returned null.
            // The bitmap decoder then reads the buffered stream together with the source's file
            // descriptor.
            if (result != null) {
                return result;
            }
            ImageVideoWrapper imageSource = new ImageVideoWrapper(recyclableIs, imgSource.getFileDescriptor());
            Resource<Bitmap> bitmapResource = bitmapDecoder.decode(imageSource, width, height);
            return bitmapResource != null ? new d3.a_2(bitmapResource, null) : null;
        } else {
            // Without a stream, the original wrapper goes straight to the bitmap decoder with no
            // header check.
            Resource<Bitmap> bitmapResource = bitmapDecoder.decode(imgSource, width, height);
            return bitmapResource != null ? new d3.a_2(bitmapResource, null) : null;
        }
    }

    @Override
    public Resource<d3.a_2> decode(ImageVideoWrapper source, int width, int height) throws IOException {
        ByteArrayPool pool = ByteArrayPool.get();
        byte[] bytes = pool.getBytes();
        d3.a_2 result;
        try {
            result = decode(source, width, height, bytes);
        } finally {
            // Releasing in finally returns the buffer to the pool even when decoding throws.
            pool.releaseBytes(bytes);
        }
        // A null inner result is passed on as null rather than wrapped.
        return result != null ? new d3.b_2(result) : null;
    }

    @Override
    public String getId() {
        if (id == null) {
            // The id joins the GIF decoder's id followed by the bitmap decoder's id, and it is
            // computed once.
            id = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return id;
    }

    public static class ImageTypeParser {}
    public static class BufferedStreamFactory {}
}
