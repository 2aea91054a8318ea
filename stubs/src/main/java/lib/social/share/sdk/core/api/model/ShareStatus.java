// Stand-in for the share SDK's model (lib.social.share.sdk.core.api.model), which no registry serves.
package lib.social.share.sdk.core.api.model;

/** The stage a share's file or progress report is at. */
public enum ShareStatus {
    START,
    SUCCESS,
    FAILED,
    CANCELED
}
