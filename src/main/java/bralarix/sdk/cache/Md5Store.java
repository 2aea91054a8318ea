/*
 * Storage contract behind the checksum cache: a presence check, eviction, string writes, nullable
 * checksum reads and a full clear.
 */
package bralarix.sdk.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Md5Store {

    boolean contains(@NotNull String path);

    void evict(@NotNull String path, boolean immediate);

    void putString(@NotNull String key, @NotNull String value);

    @Nullable
    String getMd5(@NotNull String assetsPath);

    void clearAll();


}
