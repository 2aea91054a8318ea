/*
 * Caches the first non-null result of create, built once under a lock with double-checked locking;
 * later arguments to get are ignored. When create returns null, the next get calls it again.
 */
package k.i.push.util;

public abstract class LazyValue<T> {
    public volatile T value;

    public abstract T create(Object... args);

    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
