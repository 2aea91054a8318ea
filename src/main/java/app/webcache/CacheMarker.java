/*
 * Member-less marker interface implemented by CachedResponse.
 */
package app.webcache;

public interface CacheMarker {
}
