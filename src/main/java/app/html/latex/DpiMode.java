/*
 * Names two DPI selection modes, and nothing here gives either constant any behavior.
 */
package app.html.latex;

public enum DpiMode {
    DPI_NEAREST,
    DPI_HIGHER
}
