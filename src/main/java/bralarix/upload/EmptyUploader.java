/*
 * Placeholder uploader that only logs an error asking for a custom uploader; upload does not call
 * its callback, and cancel does nothing else.
 */
package bralarix.upload;

import app.bralarix.BralaRixLog;

import org.jetbrains.annotations.NotNull;

public final class EmptyUploader implements Uploader {
    @Override
    public void upload(@NotNull String filePath, @NotNull UploadCallback2 callback) {
        BralaRixLog.error("BralaRixSDK.EmptyUploader", "you need set custom uploader");
    }

    @Override
    public void cancel(@NotNull String filePath) {
        BralaRixLog.error("BralaRixSDK.EmptyUploader", "you need set custom uploader");
    }
}
