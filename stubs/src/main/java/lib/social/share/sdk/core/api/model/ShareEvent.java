// Stand-in for the share SDK's model (lib.social.share.sdk.core.api.model), which no registry serves.
package lib.social.share.sdk.core.api.model;

/** What happened to a share dialog: shown, clicked, dismissed. */
public enum ShareEvent {
    SHOW,
    CLICK,
    DISMISS
}
