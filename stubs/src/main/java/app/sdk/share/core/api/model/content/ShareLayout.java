package app.sdk.share.core.api.model.content;

/**
 * Stands in for the outside share SDK's image layouts (no registry serves the SDK); the app uses NORMAL.
 */
public enum ShareLayout {
    NORMAL,
    LONG_IMAGE
}
