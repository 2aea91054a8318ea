/*
 * Static entry point that forwards both lookups to TextCache. getText refreshes the entry's
 * recency and returns an empty string when the id is absent, while containsKey leaves the order
 * untouched.
 */
package app.textcache;

import org.jetbrains.annotations.NotNull;

/**
 * 内存中的文本缓存的访问入口 使用时注意线程安全
 */
public final class TextCacheAccessor {
    @NotNull
    public static final TextCacheAccessor INSTANCE;

    @NotNull
    public final String getText(long taskId) {
        return TextCache.INSTANCE.getText(taskId);
    }

    public final boolean containsKey(long taskId) {
        return TextCache.INSTANCE.containsKey2(taskId);
    }

    static {
        TextCacheAccessor instance = new TextCacheAccessor();
        INSTANCE = instance;
    }
}
