/*
 * Cache lookup contract: getCached returns the stored response for a key or null, and evict
 * removes a key's entry.
 */
package app.webcache;

import androidx.annotation.Nullable;

import app.webcache.api.CacheKey;

public interface ResourceCache {
    @Nullable
    CachedResponse getCached(CacheKey key);

    void evict(CacheKey key);
}
