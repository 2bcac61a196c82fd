package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

/** Stands in for the face detector library's shared landmark list: the points of the last face read. */
public class FaceLandmark {

    public static ArrayList<Point> mLandmarkPoints = new ArrayList<>();
}
