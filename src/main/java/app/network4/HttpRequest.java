/*
 * Immutable description of one HTTP call: URL, method, optional query parameters and body, and
 * content type. The second constructor supplies defaults from a bit mask, and both store the given
 * maps as they are.
 */
package app.network4;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpRequest {
    @NotNull
    public final String url;
    @NotNull
    public final HttpMethod method;
    @Nullable
    public final Map<String, String> params;
    @Nullable
    public final Map<String, Object> body;
    @NotNull
    public final String contentType;

    @Nullable
    public final Map<String, Object> getBody() {
        return this.body;
    }

    @NotNull
    public final String getContentType() {
        return this.contentType;
    }

    @Nullable
    public final Map<String, String> getParams() {
        return this.params;
    }

    @NotNull
    public final HttpMethod getMethod() {
        return this.method;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public HttpRequest(@NotNull String url, @NotNull HttpMethod method, @Nullable Map<String, String> params,
                       @Nullable Map<String, ? extends Object> body, @NotNull String contentType) {
        this.url = url;
        this.method = method;
        this.params = params;
        // The wildcard-typed map is cast unchecked so the field can be typed Map<String, Object>.
        this.body = (Map<String, Object>) body;
        this.contentType = contentType;
    }

    /**
     * Mask bit 2 selects GET, bit 4 drops params, bit 8 drops body and bit 16 uses
     * "application/x-www-form-urlencoded"; e.g. mask 30 keeps only url and defaults everything
     * else.
     */
    public HttpRequest(String url, HttpMethod method, Map params, Map body, String contentType, int mask, DefaultConstructorMarker marker)
    {
        this(url,
                (mask & 2) != 0 ? HttpMethod.GET : method,
                (mask & 4) != 0 ? null : params,
                (mask & 8) != 0 ? null : body,
                (mask & 16) != 0 ? "application/x-www-form-urlencoded" : contentType);
    }


}
