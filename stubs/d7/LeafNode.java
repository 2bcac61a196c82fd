package d7;

/** Stand-in for Firebase's leaf node: one value and a priority. */
public abstract class LeafNode implements n_2 {
    public final Object value;
    public final n_2 priority;

    public LeafNode(Object value, n_2 priority) {
        this.value = value;
        this.priority = priority == null ? g_2.e : priority;
    }

    @Override
    public n_2 d() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object getValue(boolean exportFormat) {
        return value;
    }
}
