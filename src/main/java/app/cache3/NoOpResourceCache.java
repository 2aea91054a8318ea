/*
 * Implements ResourceCache so that every put is dropped, every get returns null and release does
 * nothing.
 */
package app.cache3;

import app.resource.CachedResource;

public class NoOpResourceCache implements ResourceCache {
    @Override
    public void put(String url, CachedResource resource) {

    }

    @Override
    public CachedResource get(String url) {
        return null;
    }

    @Override
    public void release() {

    }
}
