/*
 * Receives auth, start, progress and result events from UploadClient's image and video uploads; T
 * is TTImageInfo or TTVideoInfo there.
 */
package app.upload5;

import org.jetbrains.annotations.NotNull;

public interface UploadCallback2<T> {

    void updateAuthFetchEnd(boolean success);

    void onFail(@NotNull String events, int code);

    void onProgress(long progress);

    void onStart();

    void onSuccess(T result, @NotNull String events);

    void setAuthLoading(boolean loading);
}
