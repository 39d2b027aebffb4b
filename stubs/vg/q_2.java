// Stand-in: Guava's ImmutableMap as copied into ExoPlayer (shrunk name); a_2 is its Builder
// (c = put, a = build).
package vg;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class q_2 {
    public static final class a_2<K, V> {
        private final Map<K, V> map = new LinkedHashMap<>();

        public a_2<K, V> c(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> a() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(map));
        }
    }
}
