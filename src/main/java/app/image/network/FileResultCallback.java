/*
 * Receives either the request together with its resulting file, or a failure with an optional
 * cause.
 */
package app.image.network;

import courseware.producer.ImageRequest;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileResultCallback {
    void onSuccess(@NotNull ImageRequest imageRequest, @NotNull File file);

    void onFailure(@Nullable Throwable error);
}
