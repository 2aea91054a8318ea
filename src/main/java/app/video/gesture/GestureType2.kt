package app.video.gesture

/**
 * What a drag on the player changes: the play position, the screen brightness or the volume.
 */
enum class GestureType2 {
    PROGRESS,
    BRIGHTNESS,
    VOLUME
}
