/* Stand-in for AndroidX Collection's ArrayMap (needed at run time by real Glide): a SimpleArrayMap that is also a java.util.Map (its entry, key and value views are copies). */
package androidx.collection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    Map<K, V> copy() {
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < size(); i++) {
            map.put(keyAt(i), valueAt(i));
        }
        return map;
    }

    @Override
    public boolean containsValue(Object value) {
        return vals.contains(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return copy().entrySet();
    }

    @Override
    public Set<K> keySet() {
        return copy().keySet();
    }

    @Override
    public Collection<V> values() {
        return copy().values();
    }
}
