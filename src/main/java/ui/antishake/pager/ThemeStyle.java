/*
 * Three style constants with no fields or methods of their own.
 */
package ui.antishake.pager;

public enum ThemeStyle {
    BRAND,
    WHITE,
    WHITE_RECT
}
