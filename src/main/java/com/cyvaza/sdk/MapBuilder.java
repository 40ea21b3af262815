/*
 * Builds an insertion-ordered LinkedHashMap from alternating key and value arguments.
 */
package com.cyvaza.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {

    /**
     * 由键值对(k1, v1, k2, v2...)构造有序Map
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> of(Object... keyValues) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        // The loop stops once fewer than two items remain, so a trailing key with no value is
        // dropped: of("a", 1, "b") gives {a=1}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((K) keyValues[i], (V) keyValues[i + 1]);
        }
        return map;
    }
}
