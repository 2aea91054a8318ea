/*
 * Enumerates four media categories: image, video, audio and unknown.
 */
package app.media.url;

/**
 * Media categories.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    UNKNOWN;

    MediaType() {
    }
}
