package app.sdk.account.api.callback.base;

/**
 * Stand-in for the account SDK's API callback (the SDK is not served by any registry): one
 * response per request.
 */
public abstract class AbsApiCallback<T> {

    public abstract void onResponse(T response);
}
