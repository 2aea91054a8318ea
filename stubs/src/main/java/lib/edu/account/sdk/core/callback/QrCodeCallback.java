package lib.edu.account.sdk.core.callback;

/**
 * Stand-in for the account SDK's result callback (the SDK is not served by any registry): one
 * answer per request, a result or an error.
 */
public interface QrCodeCallback<T, E extends BaseError> {

    void onSuccess(T result);

    void onError(E error);
}
