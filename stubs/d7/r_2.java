package d7;

/** Stand-in for Firebase's leaf node holding a string. */
public class r_2 extends LeafNode {
    public r_2(String value, n_2 priority) {
        super(value, priority);
    }
}
