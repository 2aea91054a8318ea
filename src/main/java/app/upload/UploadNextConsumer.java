/*
 * Item handler for upload subscriptions; it only logs each emitted value and forwards nothing to
 * the page.
 */
package app.upload;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class UploadNextConsumer<T> implements Consumer<Object> {
    public static final  UploadNextConsumer INSTANCE = new UploadNextConsumer();

    @Override
    public final void accept(Object value) {
        Logger.i("UploadMediaData", "uploadResources onNext " + value);
    }
}
