package app.media.player.video.info;

/**
 * Stands in for the video-shop layer API's layer information (app.media.player.video.info, a renamed
 * copy of the outside player framework com.ss.android.videoshop): what a layer tells its host
 * (LayerHost.notifyLayerInfo). No caller builds one yet.
 */
public class LayerInfo {
}
