/*
 * Turns cache entries into WebView responses. toWebResponse takes the MIME type, encoding, headers
 * and a body stream from a CacheEntry and wraps them in a WebResourceResponse. getValidCache looks
 * an entry up in a ResourceCache and returns it only while the lifetime stored in its headers
 * hasn't run out, evicting it once it has. Body streams come from the entry's okio Source, with a
 * close log added when ResourceCacheManager.logEnabled is set.
 */
package app.webcache;

import android.os.Build;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import okio.Okio;

import app.logging.Logger;
import app.webcache.api.CacheEntry;
import app.webcache.api.CacheKey;

public final class WebResponses {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final char[] SCRATCH_BUFFER = new char[64];

    /**
     * Matches a type/subtype pair such as text/html, each side one or more token characters; group
     * 1 is the type and group 2 the subtype.
     */
    public static final Pattern MIME_TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    /**
     * Matches one parameter led by ';' and optional whitespace: group 1 is the name, and the value
     * lands in group 2 if bare or in group 3 without its quotes if quoted. Because the name=value
     * part is optional, a lone ';' also matches.
     */
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");

    /**
     * Encoding
     * @return encoding value
     */
    public static String getEncoding(CacheEntry cacheEntry) {
        return cacheEntry.getEncoding();
    }

    /**
     * http response headers
     * @return headers
     */
    public static Map<String, String> getHeaders(CacheEntry cacheEntry) {
        return cacheEntry.getHeaders();
    }

    /**
     * resource file data
     * @return inputStream
     */
    public static InputStream openInputStream(final CacheEntry entry) {
        // Buffering the entry's Source yields an InputStream over the body; when logging is off it
        // goes back to the caller unwrapped.
        final InputStream input = Okio.buffer(entry.getSource()).inputStream();
        if(!ResourceCacheManager.logEnabled) {
            return input;
        }
        // The wrapper forwards available, read and toString to the buffered stream and adds a
        // debug line naming the entry's key after close; skip, mark and reset keep InputStream's
        // defaults.
        InputStream wrapInputStream = new InputStream() {
            @Override
            public int available() throws IOException {
                return input.available();
            }

            @Override
            public void close() throws IOException {
                input.close();
                Logger.debug("TTPreload_util", "close = " + entry.getKey());
            }

            @Override
            public int read() throws IOException {
                return input.read();
            }

            @Override
            public String toString() {
                return input.toString();
            }

            @Override
            public int read(byte[] buff, int off, int len) throws IOException {
                return input.read(buff,off,len);
            }

        };
        return wrapInputStream;
    }

    /**
     * MIMETYPE
     * @return mime type
     */
    public static String getMimeType(CacheEntry cacheEntry) {
        return cacheEntry.getMimeType();
    }

    /**
     * Returns null for a null entry; otherwise each call opens a new body stream from the entry
     * for the response it builds.
     */
    public static WebResourceResponse toWebResponse(CacheEntry responseBody){
        if (responseBody != null) {
            if(ResourceCacheManager.logEnabled) {
                Logger.debug("TTPreload_util", "缓存返回=" + responseBody.getKey().toString());
            }
        } else {
            if(ResourceCacheManager.logEnabled) {
                Logger.debug("TTPreload_util", "source data is null when response");
            }
            return null;
        }
        // API 21 and later use the constructor with status 200, reason "OK" and the entry's
        // headers; older versions take only MIME type, encoding and stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new WebResourceResponse(getMimeType(responseBody),getEncoding(responseBody),HttpsURLConnection.HTTP_OK,"OK",
                    getHeaders(responseBody), openInputStream(responseBody));
        } else {
            return new WebResourceResponse(getMimeType(responseBody),getEncoding(responseBody),
                    openInputStream(responseBody));
        }
    }

    /**
     * Headers must carry fetch_time and fetch_cache_time as decimal millisecond strings, and a
     * lifetime of -1 means the entry never expires. Example: fetch_time 1000 and fetch_cache_time
     * 500 at now 1400 give 400 <= 500, so the entry is returned, while at now 1600 it is evicted
     * and null comes back. A missing or non-numeric header, or null headers, throws inside the try
     * and yields null without eviction.
     */
    public static @Nullable
    CachedResponse getValidCache(ResourceCache resourceCache, CacheKey key) {
        if(resourceCache==null || key==null) return null;
        CachedResponse itemData = resourceCache.getCached(key);
        if (itemData != null){
            // getHeaders runs before the try, so an exception it throws reaches the caller instead
            // of becoming null.
            Map<String,String> headers = itemData.getHeaders();
            try{
                long now = System.currentTimeMillis();
                long fetchTime = Long.valueOf(headers.get("fetch_time"));
                long ex_time = Long.valueOf(headers.get("fetch_cache_time"));
                if (ex_time ==  -1) {
                    return itemData;
                }
                if (now - fetchTime <= ex_time) {
                    return itemData;
                } else {
                    resourceCache.evict(key);
                }
            }catch (Exception e){

            }

            return null;
        } else {
            return null;
        }
    }
}
