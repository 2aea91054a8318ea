package app.media.player.video.api;

/**
 * Stands in for the video-shop layer API's layer configuration (app.media.player.video.api, a renamed
 * copy of the outside player framework com.ss.android.videoshop): what a layer reports about itself
 * to its host. The layers here create none (BaseLayer.createConfig answers null).
 */
public class LayerConfig {
}
