/*
 * Concrete cache entry type that ResourceCache.getCached returns and WebResponses.getValidCache
 * checks. It combines the member-less CacheMarker, the CacheEntry accessor contract and Cloneable.
 */
package app.webcache;

import java.util.Map;

import okio.Source;

import app.webcache.api.CacheEntry;
import app.webcache.api.CacheKey;

public class CachedResponse implements CacheMarker, CacheEntry, Cloneable {
    @Override
    public Map<String, String> getHeaders() {
        throw null;
    }

    @Override
    public String getMimeType() {
        throw null;
    }

    @Override
    public String getEncoding() {
        throw null;
    }

    @Override
    public CacheKey getKey() {
        throw null;
    }

    @Override
    public Source getSource() {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }
}
