package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stands in for the GPU image library's tone curve filter: its control points and curve file reader. */
public class GPUImageToneCurveFilter extends GPUImageFilter {

    public PointF[] mRgbCompositeControlPoints;
    public PointF[] mRedControlPoints;
    public PointF[] mGreenControlPoints;
    public PointF[] mBlueControlPoints;

    /** Reads a big-endian short. */
    public short readShort(InputStream input) throws IOException {
        int high = input.read();
        int low = input.read();
        if ((high | low) < 0) {
            throw new EOFException();
        }
        return (short) ((high << 8) | low);
    }
}
