/*
 * Marker type for objects that CacheRegistry stores; it declares no methods.
 */
package app.cache4;

public interface CacheEntry {
}
