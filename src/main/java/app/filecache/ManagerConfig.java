/*
 * Immutable value that holds a manager's key, its size limit in megabytes and its age limit in
 * hours, with equality over all three fields. copy$default builds a changed copy, taking each
 * field either from its arguments or from the source config according to a bit mask.
 */
package app.filecache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerConfig {

    @NotNull
    public final String key;
    public final long maxSize;
    public final int maxAge;

    public ManagerConfig(@NotNull String key, long maxSize, int maxAge) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.key = key;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final int getMaxAge() {
        return this.maxAge;
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

    // Each set bit of mask takes that argument from the given config instead
    public static ManagerConfig copy$default(ManagerConfig item, String key, long maxSize, int maxAge, int mask, Object marker) {
        // In init, mask 6 sets bits 2 and 4, so maxSize and maxAge come from item, the key
        // argument is kept, and the 0 arguments are ignored.
        if ((mask & 1) != 0) {
            key = item.key;
        }
        if ((mask & 2) != 0) {
            maxSize = item.maxSize;
        }
        if ((mask & 4) != 0) {
            maxAge = item.maxAge;
        }
        return item.copy(key, maxSize, maxAge);
    }

    @NotNull
    public final ManagerConfig copy(@NotNull String key, long item, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return new ManagerConfig(key, item, value);
    }

    @NotNull
    public String toString() {
        return "ManagerConfig(key=" + this.key + ", maxSize=" + this.maxSize + ", maxAge=" + this.maxAge + ")";
    }

    public boolean equals(@Nullable Object item) {
        if (this != item) {
            if ((item instanceof ManagerConfig)) {
                ManagerConfig itemCast = (ManagerConfig)item;
                if ((Intrinsics.areEqual(this.key, itemCast.key)) && this.maxSize == itemCast.maxSize) {
                    if (this.maxAge == itemCast.maxAge) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String item = this.key;
        int keyHash = item != null ? item.hashCode() : 0;
        long size = this.maxSize;
        // The long is folded into an int by XOR of its two halves. For example, maxSize 0 and
        // maxAge 24 give keyHash*961 + 24.
        return (keyHash * 31 + (int)(size ^ size >>> 32)) * 31 + this.maxAge;
    }
}
