/*
 * Cache entry contract: response headers, MIME type, encoding, the entry's key and an okio Source
 * for the body, plus close as a Closeable.
 */
package app.webcache.api;

import java.io.Closeable;
import java.util.Map;

import okio.Source;

public interface CacheEntry extends Closeable {
        Map<String, String> getHeaders();
        String getMimeType();
        String getEncoding();
        CacheKey getKey();
        Source getSource();
}
