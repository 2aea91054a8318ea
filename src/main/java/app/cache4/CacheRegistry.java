/*
 * Maps directory paths to cache entries in one static LruMap shared by every caller, with a
 * singleton instance as the access point.
 */
package app.cache4;

import app.util.PathValidator;

import lib.base.collections.LruMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheRegistry  {
   public static LruMap<String, CacheEntry> entries = new LruMap(true);
    public static final CacheRegistry instance =new CacheRegistry();

    @Nullable
    public final CacheEntry getEntry(@NotNull String dirPath) {
        // Returns null for paths PathValidator rejects and for paths with no entry; putEntry does
        // no such check, so an entry stored under a rejected path is never returned here.
        return PathValidator.instance.isInvalid(dirPath) ? null : (CacheEntry)(CacheRegistry.entries.containsKey(dirPath) ? CacheRegistry.entries.get(dirPath) : null);
    }


    public final void  putEntry(@NotNull String dirPath, @Nullable CacheEntry entry) {
        CacheRegistry.entries.put(dirPath, entry);
    }

}
