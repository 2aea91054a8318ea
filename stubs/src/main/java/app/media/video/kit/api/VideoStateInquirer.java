package app.media.video.kit.api;

/**
 * Stands in for the video-shop player kit's state inquirer (app.media.video.kit.api, a renamed copy
 * of the outside player framework com.ss.android.videoshop, which no registry serves): what a layer
 * or listener asks the player about its state; the kit hands it over. The layers ask whether it plays.
 * The layer API's app.media.player.video.api.VideoStateInquirer is the same interface.
 */
public interface VideoStateInquirer {

    boolean isPlaying();
}
