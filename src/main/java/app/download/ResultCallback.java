/*
 * Delivers either a raw response, or an error text together with the response.
 */
package app.download;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onSuccess(@Nullable String rawResponse);

    void onError(@Nullable String throwable, @Nullable String rawResponse);
}
