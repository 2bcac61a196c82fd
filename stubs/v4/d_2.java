package v4;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firebase list value node: k() is its size, u() inserts at an index. */
public class d_2 extends n_2 {
    public final List<n_2> items = new ArrayList<>();

    public int k() {
        return items.size();
    }

    public void u(int index, n_2 value) {
        items.add(index, value);
    }
}
