/*
 * Contract for caching CachedResource objects keyed by a URL string, plus a release call.
 */
package app.cache3;

import app.resource.CachedResource;

public interface ResourceCache {
    void put(String url, CachedResource resource);
    CachedResource get(String url);
    void release();
}
