/*
 * Light or dark look; the builder's useDarkTheme stores DARK in the config.
 */
package app.imageselector;

public enum ThemeMode {
    LIGHT,
    DARK
}
