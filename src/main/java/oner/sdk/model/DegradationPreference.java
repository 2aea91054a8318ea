/*
 * Two choices between keeping quality or frame rate when degrading.
 */
package oner.sdk.model;

public enum DegradationPreference {
    MAINTAIN_QUALITY,
    MAINTAIN_FRAMERATE
}
