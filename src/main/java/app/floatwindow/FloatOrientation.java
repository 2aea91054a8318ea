package app.floatwindow;

/**
 * Which screen orientations a float window follows.
 */
public enum FloatOrientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE,
    ORIENTATION_SENSOR
}
