package d7;

/** Stand-in for Firebase's empty node: no value, no children, its own priority. */
public class g_2 implements n_2 {
    public static final g_2 e = new g_2();

    @Override
    public n_2 d() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Object getValue(boolean exportFormat) {
        return null;
    }
}
