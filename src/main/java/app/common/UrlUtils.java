/*
 * Appends query parameters to a URI string through the singleton INSTANCE, choosing '?' or '&' as
 * the first separator.
 */
package app.common;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Utility helpers for building URLs.
 */
public final class UrlUtils {
    @NotNull
    public static final UrlUtils INSTANCE = new UrlUtils();

    private UrlUtils() {
    }

    @NotNull
    public final String appendQueries(@NotNull String uri, @NotNull Map<String, String> queries) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(queries, "queries");
        if (queries.isEmpty()) {
            return uri;
        }
        StringBuilder sb = new StringBuilder(uri);
        // If the URI already holds any '?', parameters continue with '&'. For example, "a?x=1"
        // plus {y=2} gives "a?x=1&y=2", while "a" gives "a?y=2".
        char prefix = StringsKt.contains(uri, '?', false) ? '&' : '?';
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            sb.append(prefix);
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            // After the first pair, every separator is '&'.
            prefix = '&';
        }
        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "sb.toString()");
        return s;
    }
}
