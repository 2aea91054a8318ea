package lib.social.share.sdk.core.api.callback;

/**
 * Stands in for the outside share SDK's ShareReporter (no registry serves the SDK): the host's receiver
 * of share results. The app only passes it on.
 */
public interface ShareReporter {
}
