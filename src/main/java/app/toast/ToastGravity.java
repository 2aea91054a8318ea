package app.toast;

/**
 * Toast position; DEFAULT has no entry in ToastGravitySwitchMap, so it maps to 0.
 */
public enum ToastGravity {
    DEFAULT,
    CENTER,
    TOP,
    // ToastUtil places a toast at the bottom with this one (24dp up unless given a y).
    BOTTOM
}
