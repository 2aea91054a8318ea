/*
 * Error handler for upload subscriptions; it only logs the error, so a stream error sends no
 * status to the page.
 */
package app.upload;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    public static final  UploadErrorConsumer INSTANCE = new UploadErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Logger.e("UploadMediaData", "uploadResources onError " + error);
    }
}
