package d7;

/** Stand-in for Firebase's leaf node holding a boolean. */
public class BooleanNode extends LeafNode {
    public BooleanNode(Boolean value, n_2 priority) {
        super(value, priority);
    }
}
