/*
 * First stage of UploadClient.uploadVideo: on subscribe it emits one empty placeholder and
 * completes only when the path is non-empty and names an existing file; otherwise it errors with
 * "invalid video path". The length test runs first, so an empty path never reaches File.
 */
package app.upload5;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class VideoPathValidator implements ObservableOnSubscribe<String> {
    private final String path;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
        if (this.path.length() == 0) {
            emitter.onError(new Throwable("invalid video path"));
        } else if (new File(this.path).exists()) {
            emitter.onNext("");
            emitter.onComplete();
        } else {
            emitter.onError(new Throwable("invalid video path"));
        }
    }

    public VideoPathValidator(String path) {
        this.path = path;
    }
}
