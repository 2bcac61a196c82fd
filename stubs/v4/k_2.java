package v4;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Firebase map value node: j() sets a child. */
public class k_2 extends n_2 {
    public final Map<String, n_2> children = new LinkedHashMap<>();

    public void j(String key, n_2 value) {
        children.put(key, value);
    }
}
