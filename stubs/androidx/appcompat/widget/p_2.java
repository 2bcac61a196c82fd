package androidx.appcompat.widget;

import android.content.Context;

import com.onesignal.p2_2;

/** Stands in for the photo filter library's filter pack: the sixteen filters FilterAdapter lists. */
public class p_2 {

    public static p2_2 a(Context context) {
        return new p2_2(10, 1.1f, 0.3f, 0x22FFB6C1);
    }

    public static p2_2 b(Context context) {
        return new p2_2(0, 1.2f, 1.3f, 0x2200A86B);
    }

    public static p2_2 c(Context context) {
        return new p2_2(15, 0.9f, 1.1f, 0x22FF69B4);
    }

    public static p2_2 d(Context context) {
        return new p2_2(0, 1.3f, 0.0f, 0);
    }

    public static p2_2 e(Context context) {
        return new p2_2(-10, 1.4f, 1.2f, 0);
    }

    public static p2_2 f(Context context) {
        return new p2_2(5, 1.0f, 0.6f, 0x33704214);
    }

    public static p2_2 g(Context context) {
        return new p2_2(0, 1.3f, 1.4f, 0x1A00BFFF);
    }

    public static p2_2 h(Context context) {
        return new p2_2(-5, 1.1f, 0.0f, 0x33704214);
    }

    public static p2_2 i(Context context) {
        return new p2_2(20, 0.8f, 0.9f, 0x22FFD700);
    }

    public static p2_2 j(Context context) {
        return new p2_2(0, 1.1f, 1.2f, 0x2232CD32);
    }

    public static p2_2 k(Context context) {
        return new p2_2(-15, 1.2f, 0.8f, 0x33B22222);
    }

    public static p2_2 l(Context context) {
        return new p2_2(0, 1.2f, 0.5f, 0x224682B4);
    }

    public static p2_2 m(Context context) {
        return new p2_2(25, 0.8f, 0.7f, 0x11FFFFFF);
    }

    public static p2_2 n(Context context) {
        return new p2_2(-10, 0.9f, 0.3f, 0x44A0522D);
    }

    public static p2_2 o(Context context) {
        return new p2_2(10, 1.1f, 1.1f, 0x22FFA500);
    }

    public static p2_2 p(Context context) {
        return new p2_2(0, 1.5f, 1.0f, 0x22191970);
    }
}
