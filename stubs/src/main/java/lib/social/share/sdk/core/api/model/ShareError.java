package lib.social.share.sdk.core.api.model;

/**
 * Stands in for the outside share SDK's ShareError (no registry serves the SDK): why a share failed.
 * The app only passes it on.
 */
public class ShareError {
}
