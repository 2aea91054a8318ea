/*
 * Render modes; VideoCanvas2 stores its mode as a plain int, not as this enum.
 */
package oner.sdk.model;

public enum RenderMode {
    RENDER_MODE_HIDDEN,
    RENDER_MODE_FIT,
    RENDER_MODE_ADAPTIVE
}
