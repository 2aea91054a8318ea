/*
 * Three gesture kinds whose ordinals index the gesture switch-map tables in this package.
 */
package app.video.gesture;

public enum GestureType {

    VOLUME,

    BRIGHTNESS,

    PROGRESS;

}
