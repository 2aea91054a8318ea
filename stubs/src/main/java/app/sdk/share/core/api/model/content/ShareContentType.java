package app.sdk.share.core.api.model.content;

/**
 * Stands in for the outside share SDK's content kinds (no registry serves the SDK): ALL lets the channel
 * take text, link and image; the others name one kind.
 */
public enum ShareContentType {
    ALL,
    TEXT,
    IMAGE,
    WEB,
    VIDEO,
    FILE
}
