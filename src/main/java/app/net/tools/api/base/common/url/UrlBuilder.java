package app.net.tools.api.base.common.url;

import android.net.Uri;

/**
 * Adds query parameters to a URL; build() gives the URL with them appended in the order added.
 */
public final class UrlBuilder {

    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        this.builder = Uri.parse(url).buildUpon();
    }

    public UrlBuilder addParam(String name, String value) {
        builder.appendQueryParameter(name, value);
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
