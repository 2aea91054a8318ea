package lib.social.share.sdk.core.api.callback;

/**
 * Stands in for the outside share SDK's ShareCallback (no registry serves the SDK): the handle a share
 * interceptor gets for the share it may hold back. The app only creates and passes it on.
 */
public interface ShareCallback {
}
