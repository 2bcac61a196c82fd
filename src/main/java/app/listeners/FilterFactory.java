/*
 * Creates GPUImage filters for the editing screens. createFilter reads the nested table at the
 * fixed ordinal 10, which the table as filled here maps to case 6, and switches on that case
 * number to build one filter. The nested class fills its table once, in its static initializer.
 * createLookupFilter keeps one shared static bitmap: it swaps in a newly decoded bitmap and
 * recycles the previous one only after the new filter holds the fresh one. Reflection or read
 * failures are printed, and the method then returns null or the filter as built so far.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import beauty.camera.beautycamera.beautyplus.R;

import com.beltavex.name.accessories.accessories.Act_Beauty_White;
import com.beltavex.name.accessories.accessories.GPUImageFilterTools;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import filters.BlurFilter;
import filters.ColorBalanceFilter;
import filters.EdgeFilter;
import filters.SharpenFilter;
import filters.SoftFocusFilter;
import filters.VignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.SetUniformMatrix3fTask;

/**
 * Builds GPU image filters, either from a fixed switch or from a lookup bitmap.
 */
public class FilterFactory {

    /**
     * Shared by all calls and instances. Holds the bitmap given to the most recent lookup filter,
     * so that the previous bitmap can be recycled when the next filter is made.
     */
    public static Bitmap lookupBitmap;

    /**
     * Instantiates the given class through its no-argument constructor, decodes a resource into
     * the shared bitmap and sets that bitmap on the new instance. Any exception along the way is
     * printed and null is returned.
     */
    public static GPUImageFilter createLookupFilter(Context ctx, Class<? extends GPUImageTwoInputFilter> filterClass) {
        try {
            GPUImageTwoInputFilter newInstance = filterClass.newInstance();
            // The previous bitmap is kept aside so it is recycled only after the shared field and
            // the new filter point at the fresh bitmap.
            Bitmap oldLookupBitmap = lookupBitmap;
            lookupBitmap = BitmapFactory.decodeResource(ctx.getResources(), -1);
            newInstance.setBitmap(lookupBitmap);
            // Skips recycling on the first call, when there was no earlier bitmap, and when the
            // old one has already been recycled.
            if (oldLookupBitmap != null && !oldLookupBitmap.isRecycled()) {
                oldLookupBitmap.recycle();
                System.gc();
            }
            return newInstance;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new filter chosen by the case number that indexMap gives for ordinal 10. Table
     * slots never assigned keep Java's default 0, so an ordinal without an entry falls to the
     * default branch and throws IllegalStateException.
     */
    public GPUImageFilter createFilter(Context ctx) {
        GPUImageFilter filter = null;
        // the filter type is fixed at ordinal 10
        switch (FilterTypeIndex.indexMap[10]) {
            case 1:
                filter = new SharpenFilter(1.3f, 1);
                break;
            case 2:
                filter = new SharpenFilter(0.5f, 3);
                break;
            case 3:
                filter = new GPUImageContrastFilter();
                break;
            case 4:
                filter = new GPUImageHueFilter();
                break;
            case 5:
                filter = new SharpenFilter(50.0f, 4);
                break;
            case 6:
                filter = new SharpenFilter(0.15f, 0);
                break;
            case 7:
                filter = new GPUImageSaturationFilter();
                break;
            case 8:
                filter = new EdgeFilter();
                break;
            case 9:
                filter = new GPUImageHueFilter(1.6f);
                break;
            case 10:
                filter = new GPUImageGrayscaleFilter();
                break;
            case 11:
                GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                // The kernel is laid out row by row: -1 0 1, then -2 2.3 2, then -1 0 1. The same
                // array is queued with runOnDraw so it is uploaded as a 3x3 matrix uniform at the
                // next draw.
                float[] kernel = convolution.kernel = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 2.3f, 2.0f, -1.0f, 0.0f, 1.0f};
                convolution.runOnDraw(new SetUniformMatrix3fTask(convolution, convolution.kernelLocation, kernel));
                filter = convolution;
                break;
            case 12:
                filter = new GPUImageColorInvertFilter();
                break;
            case 13:
                filter = new GPUImagePixelationFilter();
                break;
            case 14:
                // The filters are passed to GPUImageFilterGroup in list order: sharpen, brightness,
                // saturation.
                List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();

                filters.add(new SharpenFilter());
                filters.add(new GPUImageBrightnessFilter());
                filters.add(new GPUImageSaturationFilter());

                filter = new GPUImageFilterGroup(filters);
                break;
            case 15:
                filter = new SharpenFilter(1.5f,6);
                break;
            case 16:
                filter = new SharpenFilter(0.5f,2);
                break;
            case 17:
                filter = new ColorBalanceFilter(0.5f,1.0f,0);
                break;
            case 18:
                filter = new EdgeFilter(1.5f,new float[]{0.1f,0.1f,0.1f,1.0f});
                break;
            case 19:
                filter = new SharpenFilter(0.5f,5);
                break;
            case 20:
                // The arguments are red, green and blue multipliers. Here 1.5 boosts red by half,
                // and 1.0 leaves green and blue unchanged.
                filter = new GPUImageRGBFilter(1.5f,1.0f,1.0f);
                break;
            case 21:
                filter = new GPUImageRGBFilter(1.0f,1.5f,1.0f);
                break;
            case 22:
                filter = new GPUImageRGBFilter(1.2f,1.2f,1.5f);
                break;
            case 23:
                filter = new ColorBalanceFilter(4500.0f,0.0f,1);
                break;
            case 24:
                // The centre is given in normalized coordinates, so (0.5, 0.5) is the image
                // middle. Black darkening begins at distance 0.3 from the centre and is complete
                // at 0.75.
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                float[] vignetteColor = new float[]{0.0f, 0.0f, 0.0f};
                float vignetteStart = 0.3f;

                float vignetteEnd = 0.75f;
                filter = new GPUImageVignetteFilter(centerPoint
                        , vignetteColor
                        , vignetteStart
                        , vignetteEnd);
                break;
            case 25:
                filter = new GPUImageToneCurveFilter();
                // The raw resource is read as a sequence of shorts. The first value is read and
                // discarded. Next comes a curve count, then for each curve a point count followed
                // by that many x and y pairs.
                final InputStream is = ctx.getResources().openRawResource(R.raw.tone_cuver_sample);
                try {
                    ((GPUImageToneCurveFilter) filter).readShort(is);

                    try {
                        final short rgbNumber = ((GPUImageToneCurveFilter) filter).readShort(is);

                        // Curves are taken in the order composite, red, green, blue. With fewer
                        // than four curves, rgb.get below throws IndexOutOfBoundsException, which
                        // the IOException handlers do not catch.
                        List<PointF[]> rgb = new ArrayList<PointF[]>(rgbNumber);
                        //tone curve data
                        for (int rgbIndex = 0; rgbIndex < rgbNumber; rgbIndex++) {
                            final short pointNumber = ((GPUImageToneCurveFilter) filter).readShort(is);

                            PointF[] points = new PointF[pointNumber];

                            for (int pointIndex = 0; pointIndex < pointNumber; pointIndex++) {
                                final short x = ((GPUImageToneCurveFilter) filter).readShort(is);
                                final short y = ((GPUImageToneCurveFilter) filter).readShort(is);
                                // Both values are scaled from 0..255 to 0..1, and the read y
                                // becomes the point's x while the read x becomes its y. For
                                // example, x=64 and y=255 give the point (1.0, about 0.25).
                                points[pointIndex] = new PointF(y * (1.0f / 255), x * (1.0f / 255));
                            }

                            rgb.add(points);
                        }

                        is.close();

                        ((GPUImageToneCurveFilter) filter).mRgbCompositeControlPoints = rgb.get(0);
                        ((GPUImageToneCurveFilter) filter).mRedControlPoints = rgb.get(1);
                        ((GPUImageToneCurveFilter) filter).mGreenControlPoints = rgb.get(2);
                        ((GPUImageToneCurveFilter) filter).mBlueControlPoints = rgb.get(3);

                    } catch (IOException e) {
                        // If reading fails, the tone curve filter keeps whatever control points it
                        // was constructed with, and it is still returned.
                        e.printStackTrace();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                // Cases 26 and 27 both build a BlurFilter, and each call replaces the one shared
                // lookup bitmap.
                filter = createLookupFilter(ctx, BlurFilter.class);
                break;
            case 27:
                filter = createLookupFilter(ctx, BlurFilter.class);
                break;
            case 28:
                filter = createLookupFilter(ctx, SoftFocusFilter.class);
                break;
            case 29:
                try {
                    // Built reflectively like the lookup filters, but given no bitmap. If
                    // instantiation throws, filter stays null and null is returned.
                    GPUImageTwoInputFilter vignette = VignetteFilter.class.newInstance();
                    int whiteLevel = Act_Beauty_White.whiteLevel;
                    vignette.setBitmap(null);
                    filter = vignette;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                filter = new GPUImageExposureFilter();
                break;
            case 31:
                filter = new GPUImageSepiaFilter();
                break;
            case 32:
                filter = new GPUImageEmbossFilter();
                break;
            case 33:
                filter = new GPUImageLookupFilter();
                break;
            default:
                throw new IllegalStateException("No filter of that type!");
        }
        return filter;
    }

    /**
     * Indexed by FilterType ordinal; each value is the case number used by createFilter's switch.
     * The array is sized to the enum, so each ordinal has a slot.
     */
    public static class FilterTypeIndex {
        // maps filter type ordinals to switch cases
        public final static int[] indexMap = new int[GPUImageFilterTools.FilterType.values().length];

        static {
            // Slots not assigned here stay 0, and createFilter would throw for those ordinals. For
            // example, ordinal 19 receives no value.
            indexMap[0] = 1;
            indexMap[9] = 2;
            indexMap[11] = 3;
            indexMap[13] = 4;
            indexMap[12] = 5;
            indexMap[10] = 6;
            indexMap[1] = 7;
            indexMap[3] = 8;
            indexMap[2] = 9;
            indexMap[4] = 10;
            indexMap[5] = 11;
            indexMap[7] = 12;
            indexMap[8] = 13;
            indexMap[6] = 14;
            indexMap[14] = 15;
            indexMap[15] = 16;
            indexMap[16] = 17;
            indexMap[17] = 18;
            indexMap[18] = 19;
            indexMap[41] = 20;
            indexMap[42] = 21;
            indexMap[43] = 22;
            indexMap[20] = 23;
            indexMap[21] = 24;
            indexMap[22] = 25;
            indexMap[35] = 26;
            indexMap[45] = 27;
            indexMap[29] = 28;
            indexMap[34] = 29;
            indexMap[53] = 30;
            indexMap[54] = 31;
            indexMap[55] = 32;

            try {
                indexMap[56] = 33;
            } catch (NoSuchFieldError e) {
            }
        }

    }
}
