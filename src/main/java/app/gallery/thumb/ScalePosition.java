/*
 * Selects the MatrixUtil placement ThumbnailItem uses: fit, center or top.
 */
package app.gallery.thumb;

/**
 * 缩放位置
 */
public enum ScalePosition {
    NONE,
    CENTER,
    TOP
}
