package app.video.player.engine.event;

/**
 * Stands in for the video-shop player's playback event (app.video.player.engine.event, a renamed copy
 * of the outside player framework com.ss.android.videoshop): what LayerEvent.onPlayerEvent hands over.
 * No listener reads anything from it.
 */
public interface PlaybackEvent {
}
