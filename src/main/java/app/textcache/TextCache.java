/*
 * Keeps up to maxSize texts keyed by a long task id in a LinkedHashMap ordered by access, dropping
 * the least recently read or written entry when a put pushes the size past the limit. getText
 * reads through get, which moves the entry to the newest end, while containsKey2 checks presence
 * without changing the order. The anonymous map subclass narrows each Object-typed lookup to Long
 * keys and String values before calling the base map.
 */
package app.textcache;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 内存中的文本缓存，按访问顺序淘汰最久未用的条目 使用时注意线程安全
 */
public final class TextCache extends TextCacheBase  {
    @NotNull
    public static final TextCache INSTANCE;
    /**
     * Read on every insert, so lowering it later trims at most one entry per following put.
     */
    public static int maxSize;
    public static LinkedHashMap<Long, String> cache;

    public boolean containsKey2(long taskId) {
        return cache.containsKey(taskId);
    }

    @NotNull
    public String getText(long taskId) {
        String text = cache.get(taskId);
        // A missing id yields an empty string, so only containsKey2 can tell a stored empty text
        // from an absent one.
        return text != null ? text : "";
    }

    static {
        TextCache instance = new TextCache();
        INSTANCE = instance;
        maxSize = 100;
        double scaledSize = maxSize / 0.75;
        // Sized so that 100 entries fit under the 0.75 load factor without a resize: 100 / 0.75 =
        // 133.33, ceil gives 134, plus 1 gives 135, and 135 × 0.75 = 101.25.
        int capacity = (int)Math.ceil(scaledSize) + 1;
        // The true flag selects access order, so even reads restructure the map.
        cache = new LinkedHashMap(capacity, 0.75F, true) {
            public String getOrDefaultValue(Long key, String defaultValue) {
                return (String) super.getOrDefault(key, defaultValue);
            }

            @Override
            public final Object getOrDefault(Object obj, Object defaultValue) {
                // A key of any other type, including null, returns the given default without
                // reaching the base map.
                return obj instanceof Long ? this.getOrDefaultValue((Long) obj, (String) defaultValue) : defaultValue;
            }

            public Set entries() {
                return super.entrySet();
            }
            @Override
            public final Set<Map.Entry<Long, String>> entrySet() {
                return this.entries();
            }
            public String removeKey(Long key) {
                return (String) super.remove(key);
            }
            @Override
            public final Object remove(Object obj) {
                return obj instanceof Long ? this.removeKey((Long) obj) : null;
            }

            public boolean removeEntry(Long key, String value) {
                return super.remove(key, value);
            }
            @Override
            public final boolean remove(Object obj, Object value) {
                // Unlike the other typed overrides, this one passes a null key or value through to
                // the base remove; only a non-null argument of the wrong type returns false.
                if (obj != null ? !(obj instanceof Long) : false) {
                    return false;
                } else if (value != null ? !(value instanceof String) : false) {
                    return false;
                } else {
                    return this.removeEntry((Long) obj, (String) value);
                }
            }
            public Set keys() {
                return super.keySet();
            }

            @Override
            public final Set<Long> keySet() { return this.keys(); }

            public boolean containsStringValue(String value) {
                return super.containsValue(value);
            }
            @Override
            public final boolean containsValue(Object obj) {
                return obj instanceof String ? this.containsStringValue((String) obj) : false;
            }

            @Override
            public boolean removeEldestEntry(@Nullable Map.Entry eldest) {
                // Checked after each insert; with maxSize 100, the 101st distinct key evicts the
                // least recently accessed entry.
                return size() > maxSize;
            }

            public boolean containsLongKey(Long key) {
                return super.containsKey(key);
            }

            @Override
            public final boolean containsKey(Object obj) {
                return obj instanceof Long ? this.containsLongKey((Long) obj) : false;
            }

            public int sizeOf() {
                return super.size();
            }
            @Override
            public final int size() {
                return this.sizeOf();
            }

            public Collection valueCollection() {
                return super.values();
            }
            @Override
            public final Collection<String> values() {
                return this.valueCollection();
            }

            public String getValue(Long key) {
                return (String) super.get(key);
            }
            @Override
            public final Object get(Object obj) {
                return obj instanceof Long ? this.getValue((Long) obj) : null;
            }

        };
    }
}
