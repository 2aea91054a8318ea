/*
 * Cache key built from a URL whose equality and hash use only the part before the last '#', so
 * URLs that differ only in fragment share one cache entry while toString still returns the full
 * URL.
 */
package app.webcache;

import app.webcache.api.CacheKey;

public class UrlCacheKey implements CacheKey {
    public String fullKey;
    public String baseKey;

    public int cachedHash = 0;

    public UrlCacheKey(String url) {
        this.fullKey = url;
        // Example: "a/b.js#x#y" gets base "a/b.js#x", since lastIndexOf picks the final '#'; a
        // null url throws NullPointerException here.
        if(this.fullKey.contains("#")) {
            this.baseKey = this.fullKey.substring(0,this.fullKey.lastIndexOf("#"));
        } else {
            this.baseKey = this.fullKey;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof UrlCacheKey) {
            UrlCacheKey objKey = (UrlCacheKey) obj;
            return baseKey.equals(objKey.baseKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero doubles as the not-yet-computed marker, so a base string whose hash is 0 is simply
        // rehashed on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = baseKey.hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return fullKey;
    }
}
