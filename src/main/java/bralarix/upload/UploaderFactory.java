/*
 * Creates Uploader instances on request; EmptyUploaderFactory returns a fresh EmptyUploader each
 * time.
 */
package bralarix.upload;

import org.jetbrains.annotations.NotNull;

public interface UploaderFactory {
    @NotNull
    Uploader createUploader();
}
