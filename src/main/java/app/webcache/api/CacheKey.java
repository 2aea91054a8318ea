/*
 * Cache key type that also exposes a shared UTF-8 Charset constant.
 */
package app.webcache.api;

import java.nio.charset.Charset;

public interface CacheKey {
    Charset UTF8_CHARSET = Charset.forName("UTF-8");
}
