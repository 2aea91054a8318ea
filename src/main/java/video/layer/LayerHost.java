/*
 * Host side of the layer contract: it owns the main view container and the video state, dispatches
 * events, holds layers by index, and tells a layer which index its views should take in a
 * container.
 */
package video.layer;

import android.content.Context;
import android.view.ViewGroup;

import app.media.video.kit.api.VideoStateInquirer;
import app.media.player.video.info.LayerInfo;
import k.r0.b.a0.playevent.Event;

public interface LayerHost {


    VideoStateInquirer getVideoStateInquirer();

    void addLayer(Layer layer);

    void notifyLayerInfo(LayerInfo info);

    boolean isControllerVisible();

    boolean dispatchEvent(Event event);

    ViewGroup getLayerMainContainer();

    int getTextureViewWidth();

    int getTextureViewHeight();

    Layer getLayer(int layerIndex);

    int getLayerIndex(Layer target, ViewGroup group);

    Context getContext();
}
