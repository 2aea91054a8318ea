/*
 * First stage of UploadClient.uploadImages: on subscribe it emits one empty placeholder and
 * completes when the path array has any entries, otherwise it errors with "invalid image path".
 * Neither the elements nor the files are checked.
 */
package app.upload5;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class ImagePathValidator implements ObservableOnSubscribe<String> {
    private final String[] paths;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
        if (this.paths.length == 0) {
            emitter.onError(new Throwable("invalid image path"));
            return;
        }
        emitter.onNext("");
        emitter.onComplete();
    }

    public ImagePathValidator(String[] paths) {
        this.paths = paths;
    }
}
