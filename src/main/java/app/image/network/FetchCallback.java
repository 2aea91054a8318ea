/*
 * Receives the outcome of a fetch: a cancellation, a failure with an optional cause, or a stream
 * with its content length.
 */
package app.image.network;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FetchCallback {
    void onCancel();

    void onFailure(@Nullable Throwable error);

    void onResponse(@NotNull InputStream inputStream, long contentLength) throws IOException;
}
