/*
 * Mirror mode options: default, forced open, or forced closed.
 */
package oner.sdk.model;

public enum MirrorMode {
    DEFAULT_MIRROR_MODE,
    OPEN_MIRROR_MODE,
    CLOSE_MIRROR_MODE
}
