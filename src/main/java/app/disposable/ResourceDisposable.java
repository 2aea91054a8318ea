/*
 * Cancellation handle that cancels its ApiRequest, when one is set, as the onCancel step of
 * BaseDisposable.cancel; the request field is kept, not cleared.
 */
package app.disposable;

import lib.network.request.ApiRequest;
import lib.network.request.ApiResult;

import org.jetbrains.annotations.Nullable;

public final class ResourceDisposable<T extends ApiResult> extends BaseDisposable<ResourceDisposable<T>> {

    public ApiRequest<T> resource;

    public ResourceDisposable(@Nullable ApiRequest<T> resource) {
        this.resource = resource;
    }

    @Override
    public void onCancel() {
        if (resource != null) {
            resource.cancel();
        }
    }
}
