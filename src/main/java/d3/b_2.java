package d3;

import com.bumptech.glide.load.engine.Resource;

public class b_2 implements Resource<a_2> {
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
    public int getSize() {
        return a.b != null ? a.b.getSize() : a.a.getSize();
    }

    /**
     * Calls recycle on whichever resource is set.
     */
    @Override
    public void recycle() {
        if (a.b != null) {
            a.b.recycle();
        }
        if (a.a != null) {
            a.a.recycle();
        }
    }
}
