package com.tzutalin.dlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the face detector library's detector. It reports one face in the middle of the
 * bitmap (half its width and height) and 68 landmarks laid out in that box in the order the app
 * reads them: 0-2 left and 3-5 right face side (downwards / upwards), 6-7 temples, 8-10 nose base,
 * 11-16 left and 17-22 right eye rings (corner, two upper, corner, two lower), 23 and 29 lower
 * cheeks, 24-28 and 30-34 brows, 35-47 jaw from left to right, 48-59 outer and 60-67 inner lip ring
 * (left corner, upper lip, right corner, lower lip).
 */
public class PeopleDet {

    /** x, y of each landmark in percent of the face box. */
    private static final int[] LAYOUT = {
            6, 45, 8, 56, 12, 67, 88, 67, 92, 56, 94, 45, 5, 30, 95, 30, 40, 60, 50, 63, 60, 60,
            22, 40, 28, 36, 36, 36, 42, 40, 36, 44, 28, 44,
            58, 40, 64, 36, 72, 36, 78, 40, 72, 44, 64, 44,
            30, 72, 18, 31, 24, 28, 31, 27, 38, 28, 44, 30, 70, 72,
            56, 30, 62, 28, 69, 27, 76, 28, 82, 31,
            14, 76, 18, 82, 23, 87, 29, 91, 36, 94, 43, 96, 50, 97, 57, 96, 64, 94, 71, 91, 77, 87, 82, 82, 86, 76,
            36, 80, 40, 77, 45, 76, 50, 77, 55, 76, 60, 77, 64, 80, 60, 84, 55, 86, 50, 86, 45, 86, 40, 84,
            39, 80, 45, 79, 50, 79, 55, 79, 61, 80, 55, 82, 50, 82, 45, 82};

    public List<VisionDetRet> detBitmapFace(Bitmap bitmap, String modelPath) {
        if (bitmap == null) {
            throw new IllegalArgumentException("no bitmap");
        }
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new IllegalArgumentException("model file missing: " + modelPath);
        }
        // The box ignores the pixels, unlike the library, which detects faces; a 400x300 bitmap
        // always gives 100,75 to 300,225.
        int left = bitmap.getWidth() / 4;
        int top = bitmap.getHeight() / 4;
        int width = bitmap.getWidth() / 2;
        int height = bitmap.getHeight() / 2;
        ArrayList<Point> landmarks = new ArrayList<>();
        for (int i = 0; i < LAYOUT.length; i += 2) {
            landmarks.add(new Point(left + width * LAYOUT[i] / 100, top + height * LAYOUT[i + 1] / 100));
        }
        return Collections.singletonList(new VisionDetRet(left, top, left + width, top + height, landmarks));
    }
}
