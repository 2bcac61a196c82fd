package d7;

/** Stand-in for Firebase's leaf node holding a double. */
public class f_2 extends LeafNode {
    public f_2(Double value, n_2 priority) {
        super(value, priority);
    }
}
