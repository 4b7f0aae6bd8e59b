/* Stand-in for AndroidX Collection's SimpleArrayMap (needed at run time by real Glide): keys and values in two lists, looked up by equals. */
package androidx.collection;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lookups here scan the key list with equals, and indexes follow insertion order; the library
 * keeps entries sorted by key hash and binary-searches them, so keyAt and valueAt may index
 * entries differently.
 */
public class SimpleArrayMap<K, V> {
    final ArrayList<K> keys = new ArrayList<>();
    final ArrayList<V> vals = new ArrayList<>();

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? vals.get(i) : null;
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return vals.set(i, value);
        }
        keys.add(key);
        vals.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    public V removeAt(int index) {
        keys.remove(index);
        return vals.remove(index);
    }

    public V setValueAt(int index, V value) {
        return vals.set(index, value);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return vals.get(index);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public void clear() {
        keys.clear();
        vals.clear();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleArrayMap) || ((SimpleArrayMap<?, ?>) other).size() != size()) {
            return false;
        }
        SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) other;
        for (int i = 0; i < size(); i++) {
            if (!map.containsKey(keys.get(i)) || !Objects.equals(map.get(keys.get(i)), vals.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(vals.get(i));
        }
        return hash;
    }
}
