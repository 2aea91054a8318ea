/*
 * Keeps its keys through a WeakHashMap, so keys no longer referenced elsewhere can drop out.
 * snapshot returns a copy of the current keys taken under a lock.
 */
package app.storage2;

import java.util.HashSet;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 弱引用注册表，key 以弱引用持有
 */
public abstract class WeakKeyRegistry<T> {

    /**
     * Shared monitor for reads of entries, since WeakHashMap has no synchronization of its own.
     */
    public final byte[] lock = new byte[]{};

    public final WeakHashMap<T, Object> entries = new WeakHashMap<>();

    @NotNull
    public final HashSet<T> snapshot() {
        synchronized (lock) {
            // Copies the keys while the lock is held, so callers iterate a stable set that later
            // changes or collected keys do not affect.
            return new HashSet<>(entries.keySet());
        }
    }
}
