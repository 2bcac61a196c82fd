package d7;

import java.util.Map;

/** Stand-in for Firebase's deferred node: a server value such as {".sv": "timestamp"}. */
public class e_2 extends LeafNode {
    public e_2(Map<Object, Object> value, n_2 priority) {
        super(value, priority);
    }
}
