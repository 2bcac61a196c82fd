package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

/** Stands in for the Zomato photo filters library's FilterPack: the sixteen filters FilterAdapter lists. */
public class FilterPack {

    /**
     * Each filter here is four fixed numbers and the context is ignored; the library builds its
     * filters from subfilters such as tone curves and colour overlays, some of them read from the
     * context's resources.
     */
    public static Filter getAdeleFilter(Context context) {
        return new Filter(10, 1.1f, 0.3f, 0x22FFB6C1);
    }

    public static Filter getAmazonFilter(Context context) {
        return new Filter(0, 1.2f, 1.3f, 0x2200A86B);
    }

    public static Filter getAprilFilter(Context context) {
        return new Filter(15, 0.9f, 1.1f, 0x22FF69B4);
    }

    public static Filter getAudreyFilter(Context context) {
        return new Filter(0, 1.3f, 0.0f, 0);
    }

    public static Filter getAweStruckVibeFilter(Context context) {
        return new Filter(-10, 1.4f, 1.2f, 0);
    }

    public static Filter getBlueMessFilter(Context context) {
        return new Filter(5, 1.0f, 0.6f, 0x33704214);
    }

    public static Filter getClarendon(Context context) {
        return new Filter(0, 1.3f, 1.4f, 0x1A00BFFF);
    }

    public static Filter getCruzFilter(Context context) {
        return new Filter(-5, 1.1f, 0.0f, 0x33704214);
    }

    public static Filter getHaanFilter(Context context) {
        return new Filter(20, 0.8f, 0.9f, 0x22FFD700);
    }

    public static Filter getLimeStutterFilter(Context context) {
        return new Filter(0, 1.1f, 1.2f, 0x2232CD32);
    }

    public static Filter getMarsFilter(Context context) {
        return new Filter(-15, 1.2f, 0.8f, 0x33B22222);
    }

    public static Filter getMetropolis(Context context) {
        return new Filter(0, 1.2f, 0.5f, 0x224682B4);
    }

    public static Filter getNightWhisperFilter(Context context) {
        return new Filter(25, 0.8f, 0.7f, 0x11FFFFFF);
    }

    public static Filter getOldManFilter(Context context) {
        return new Filter(-10, 0.9f, 0.3f, 0x44A0522D);
    }

    public static Filter getRiseFilter(Context context) {
        return new Filter(10, 1.1f, 1.1f, 0x22FFA500);
    }

    public static Filter getStarLitFilter(Context context) {
        return new Filter(0, 1.5f, 1.0f, 0x22191970);
    }
}
