/*
 * Lists the four quarter-turn rotation steps, from none to 270 degrees.
 */
package app.gallery.thumb;

/**
 * 转到角度
 */
public enum Rotation {
    ROTATE_NORMAL,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270
}
