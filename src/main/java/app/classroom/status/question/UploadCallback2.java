/*
 * Upload result callback: the uploaded image key on success, otherwise a bare failure.
 */
package app.classroom.status.question;

import org.jetbrains.annotations.NotNull;

public interface UploadCallback2 {
    void onSuccess(@NotNull String tosKey);

    void onFailed();
}
