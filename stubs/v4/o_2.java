package v4;

import java.util.List;

/** Stand-in for a Firebase typed list value node: a type name and its items. */
public class o_2 extends n_2 {
    public final String typeName;
    public final List<n_2> items;

    public o_2(String typeName, List<n_2> items) {
        this.typeName = typeName;
        this.items = items;
    }
}
