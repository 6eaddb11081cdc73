package com.lorvodex.xhssharesdk.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the share SDK's message runtime (protobuf-lite's MapFieldLite, renamed inside the
 * SDK's AAR, not served): the map of a map field. a tells whether it may still be changed; a message
 * made immutable clears it, and writing to it then fails.
 */
public final class q_2<K, V> extends LinkedHashMap<K, V> {
    private static final q_2<?, ?> EMPTY = new q_2<>();

    static {
        EMPTY.a = false;
    }

    /** mutable */
    public boolean a = true;

    public q_2() {
    }

    public q_2(Map<K, V> map) {
        super(map);
    }

    /** the shared empty map, not mutable */
    @SuppressWarnings("unchecked")
    public static <K, V> q_2<K, V> a() {
        return (q_2<K, V>) EMPTY;
    }

    @Override
    public V put(K key, V value) {
        if (!a) throw new UnsupportedOperationException();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        if (!a) throw new UnsupportedOperationException();
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        if (!a) throw new UnsupportedOperationException();
        return super.remove(key);
    }

    @Override
    public void clear() {
        if (!a) throw new UnsupportedOperationException();
        super.clear();
    }
}
