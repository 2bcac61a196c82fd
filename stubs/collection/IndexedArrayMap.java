package collection;

import androidx.collection.SimpleArrayMap;

/** Stand-in for the indexed array map; hands on to androidx.collection's SimpleArrayMap, with its size as a field. */
public class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public int size;

    public IndexedArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        size = size();
        return previous;
    }
}
