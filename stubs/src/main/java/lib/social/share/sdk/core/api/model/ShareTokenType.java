// Stand-in for the share SDK's model (lib.social.share.sdk.core.api.model), which no registry serves.
package lib.social.share.sdk.core.api.model;

/** The kind of share token a share event is about. */
public enum ShareTokenType {
    TOKEN_NORMAL
}
