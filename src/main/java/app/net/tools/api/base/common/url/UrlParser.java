package app.net.tools.api.base.common.url;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Splits a URL into its base ("https://host") and its path, and puts each query parameter into the
 * given map (a repeated name keeps all its values).
 */
public final class UrlParser {

    private UrlParser() {
    }

    public static Pair<String, String> parseUrl(String url, Map<String, List<String>> query) {
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, new ArrayList<>(uri.getQueryParameters(name)));
        }
        String base = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String path = uri.getEncodedPath() != null ? uri.getEncodedPath() : "";
        return new Pair<>(base, path);
    }
}
