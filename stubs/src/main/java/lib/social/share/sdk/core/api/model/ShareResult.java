package lib.social.share.sdk.core.api.model;

/**
 * Stands in for the outside share SDK's ShareResult (no registry serves the SDK): the outcome a share
 * dialog reports. The app only passes it on.
 */
public class ShareResult {
}
