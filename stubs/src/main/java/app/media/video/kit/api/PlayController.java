package app.media.video.kit.api;

/**
 * Stands in for the video-shop player kit's play controller (app.media.video.kit.api, a renamed copy
 * of the outside player framework com.ss.android.videoshop): the handle a player configuration may
 * carry (player.callback.VideoConfig.controller). No caller sets one.
 */
public interface PlayController {
}
