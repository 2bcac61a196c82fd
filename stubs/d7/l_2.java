package d7;

/** Stand-in for Firebase's leaf node holding a long. */
public class l_2 extends LeafNode {
    public l_2(Long value, n_2 priority) {
        super(value, priority);
    }
}
