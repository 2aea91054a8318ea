/*
 * Factory that returns a new EmptyUploader on each call.
 */
package bralarix.upload;

import org.jetbrains.annotations.NotNull;

public final class EmptyUploaderFactory implements UploaderFactory {
    @Override
    @NotNull
    public Uploader createUploader() {
        return new EmptyUploader();
    }
}
