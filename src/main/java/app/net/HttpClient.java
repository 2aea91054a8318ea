/*
 * Declares one blocking call that posts a byte body, with optional headers, and returns non-null
 * bytes.
 */
package app.net;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HttpClient {
    @NotNull
    byte[] post(@NotNull String url, @Nullable Map<String, String> headers, @NotNull byte[] body);
}
