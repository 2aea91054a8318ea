package com.bytedance.rpc.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map that drops the least recently used entry once it holds more than maxSize
 * entries; TypeUtils keeps its class lookups in one.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public LruMap(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
