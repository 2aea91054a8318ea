/*
 * Defers a layer's views until the first event whose type is in acceptedTypes. Earlier events
 * whose types getTypeList lists are queued and replayed just before that event. A layer reporting
 * unsupported counts as initialized from construction, so it adds views on attach and handles
 * every event directly.
 */
package video.layer.base;

import java.util.ArrayList;
import java.util.List;

import video.layer.LayerHost;
import k.r0.b.a0.playevent.Event;

public abstract class FilterableLayer extends BaseLayer {

    public List<Integer> acceptedTypes;

    public List<Event> pendingEvents;

    public boolean supported = true;
    public boolean initialized = false;

    public FilterableLayer() {
        acceptedTypes = new ArrayList<>();
        pendingEvents = new ArrayList<>();

        // isSupported is called during construction, before subclass field initializers run.
        supported = isSupported();

        if (!supported) {
            initialized = true;
        }
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    public void attachHost(LayerHost layerHost) {
        if (!supported) {
            super.attachHost(layerHost);
        } else {
            // Supported layers skip addViews here; lazyInit adds the views later.
            setHost(layerHost);
            layerConfig = createConfig();
        }
    }

    public boolean isAcceptedEvent(Event event) {
        return acceptedTypes.contains(event.getType());
    }

    // Views are created lazily on the first accepted event; earlier events of listed types are queued.
    public boolean dispatchEvent(Event event) {
        if (initialized || !supported) {
            return handleEvent(event);
        }
        if (event == null) {
            return false;
        }
        if (isAcceptedEvent(event)) {
            lazyInit();
            flushPendingEvents();
            return handleEvent(event);
        } else {
            if (getTypeList().contains(event.getType())) {
                pendingEvents.add(event);
            }
        }
        return false;
    }

    /**
     * Replays queued events through handleEvent in arrival order.
     */
    public final void flushPendingEvents() {
        for (Event event : pendingEvents) {
            handleEvent(event);
        }
    }

    public final void lazyInit() {
        if (!initialized && supported) {
            addViews();
            initialized = true;
        }
    }
}
