/*
 * Contract for a playback overlay layer. The host attaches the layer, the layer adds views into
 * the host's container and receives playback events through handleEvent, and it reports an order
 * and a priority that the host uses to place and rank it among other layers.
 */
package video.layer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.media.player.video.api.LayerConfig;
import app.media.video.kit.api.VideoStateInquirer;
import k.r0.b.a0.playevent.Event;

public interface Layer {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean handleEvent(Event event);


    View createView(ViewGroup layerMainContinater);

    void attachHost(LayerHost layerHost);

    void onStateChanged(LayerHost layerHost);


    boolean isShowing();

    /**
     * Returns the earliest view this layer added to the group, or null.
     */
    View getLastView(ViewGroup group);

    ArrayList<Integer> getTypeList();


    Set<Integer> getSupportedTypes();

    void configure(List<Integer> events, VideoStateInquirer inquirer);

    LayerConfig getConfig();

    int getOrder();

    int getPriority();
}
