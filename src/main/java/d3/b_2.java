package d3;

import r2.k_2;

public class b_2 implements k_2<a_2> {
    public final a_2 a;

    public b_2(a_2 result) {
        this.a = result;
    }

    @Override
    public a_2 get() {
        return a;
    }

    /**
     * Size comes from whichever resource is set; a_2 guarantees exactly one.
     */
    @Override
    public int a() {
        return a.b != null ? a.b.a() : a.a.a();
    }

    /**
     * Calls b on whichever resource is set.
     */
    @Override
    public void b() {
        if (a.b != null) {
            a.b.b();
        }
        if (a.a != null) {
            a.a.b();
        }
    }
}
