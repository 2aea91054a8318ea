/*
 * Base for registries whose keys sit in a WeakHashMap, so an entry can vanish once its key is
 * otherwise unreachable.
 */
package app.search.prefs;

import java.util.HashSet;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class WeakKeyRegistry<T extends Object> {
    public final byte[] lock = new byte[0];
    public final WeakHashMap<T, Object> entries = new WeakHashMap<>();

    @NotNull
    public final HashSet<T> snapshotKeys() {
        synchronized (this.lock) {
            return new HashSet<>(this.entries.keySet());
        }
    }
}
