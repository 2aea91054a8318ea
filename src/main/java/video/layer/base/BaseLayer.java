/*
 * Shared view bookkeeping for layers: once a host is attached, the layer inflates its views into
 * the host's main container and records them per container, newest first. The insertion position
 * comes from the layer's own newest view in that container, or from the host when the layer has
 * none there. A weak handler defers hiding: while the host's controller is visible, views are set
 * to GONE and removal is retried every 300 ms. Subclasses supply views through getLayoutPairs or
 * getLayoutMap and sort by getOrder.
 */
package video.layer.base;

import android.content.Context;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.ui.view.ViewUtils;
import app.media.player.video.api.LayerConfig;
import app.media.video.kit.api.VideoStateInquirer;
import video.layer.Layer;
import video.layer.LayerHost;
import k.r0.b.a0.playevent.Event;

public abstract class BaseLayer implements Layer, Comparable<BaseLayer>, WeakHandler.IHandler {

    protected static final int DELAY_HIDE_MILLIS = 300;

    protected static final int MSG_HIDE_VIEWS = 100;

    protected static final int MSG_REMOVE_VIEW = 101;

    public LayerHost host;

    /**
     * Views this layer added, keyed by the container holding them; each list keeps the newest view
     * at index 0 and the oldest at the end.
     */
    public Map<ViewGroup, List<View>> viewsByContainer = new HashMap<>();

    public boolean enabled;

    public LayerConfig layerConfig;

    public WeakHandler handler;

    public BaseLayer() {
        handler = new WeakHandler(this);
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> getLayoutPairs(
            Context context,
            LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onStateChanged(LayerHost layerHost) {
        // With the controller showing, views are hidden at once but stay attached, and
        // MSG_HIDE_VIEWS polls until the controller goes away; a null host or a hidden controller
        // removes them immediately.
        if (layerHost != null && layerHost.isControllerVisible()) {
            for (Map.Entry<ViewGroup, List<View>> entry : viewsByContainer.entrySet()) {
                if (entry.getValue() != null) {
                    for (View v : entry.getValue()) {
                        ViewUtils.setViewVisibility(v, View.GONE);
                    }
                }
            }
            handler.sendEmptyMessageDelayed(MSG_HIDE_VIEWS, DELAY_HIDE_MILLIS);
        } else {
            removeViews();
        }
    }

    @Override
    public void attachHost(LayerHost layerHost) {
        // The host must be set first: addViews reads its context and main container, and with no
        // host every view is skipped.
        setHost(layerHost);
        addViews();
        layerConfig = createConfig();
    }

    public void setHost(LayerHost layerHost) {
        host = layerHost;
    }

    public LayerHost getHost() {
        return host;
    }

    @Override
    public LayerConfig getConfig() {
        return layerConfig;
    }

    @Override
    public void configure(List<Integer> events, VideoStateInquirer stateInquirer) {

    }

    public LayerConfig createConfig() {
        return null;
    }

    @Override
    public int getPriority() {
        return getOrder();
    }

    @Override
    public boolean handleEvent(Event event) {
        return false;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_HIDE_VIEWS) {
            // Drops any other queued hide message so only one poll is pending; the next one is
            // posted only while the controller stays visible.
            handler.removeMessages(MSG_HIDE_VIEWS);
            if (host == null || !host.isControllerVisible()) {
                removeViews();
            } else {
                handler.sendEmptyMessageDelayed(MSG_HIDE_VIEWS, DELAY_HIDE_MILLIS);
            }
        } else if (msg.what == MSG_REMOVE_VIEW) {
            if (host == null || !host.isControllerVisible()) {
                Object obj = msg.obj;
                if (obj instanceof View) {
                    ViewUtils.detachFromParent((View) obj);
                }
            } else {
                // The handler recycles the message after this call returns, so a copy is posted to
                // keep the view that still has to be detached.
                handler.sendMessageDelayed(Message.obtain(msg), DELAY_HIDE_MILLIS);
            }
        }
    }

    public void addViews() {
        Context context = getHostContext();
        LayoutInflater inflater = createInflater(context);
        List<Pair<View, RelativeLayout.LayoutParams>> pairs = getLayoutPairs(context, inflater);

        // getLayoutPairs wins when it returns at least one pair; the map form is only a fallback,
        // and both default to null, in which case nothing is added.
        if (pairs != null && !pairs.isEmpty()) {
            for (Pair<View, RelativeLayout.LayoutParams> p : pairs) {
                if (p != null) {
                    addViewToContainer(p.first, getMainContainer(), p.second);
                }
            }
        } else {
            Map<View, RelativeLayout.LayoutParams> map = getLayoutMap(getHostContext());
            if (map != null && !map.isEmpty()) {
                // Iterates a HashMap copy of the returned map, so views are added in hash order.
                for (Map.Entry entry : (new HashMap<>(map)).entrySet()) {
                    addViewToContainer((View) entry.getKey(), getMainContainer(),
                            (ViewGroup.LayoutParams) entry.getValue());
                }
            }
        }
    }

    public Map<View, RelativeLayout.LayoutParams> getLayoutMap(Context context) {
        return null;
    }

    public Context getHostContext() {
        LayerHost host = getHost();
        return host != null ? host.getContext() : null;
    }

    @Override
    public Set<Integer> getSupportedTypes() {
        return null;
    }

    public ViewGroup getMainContainer() {
        LayerHost host = getHost();
        return host != null ? host.getLayerMainContainer() : null;
    }

    public VideoStateInquirer getStateInquirer() {
        LayerHost host = this.host;
        return host != null ? host.getVideoStateInquirer() : null;
    }

    public void removeViews() {
        for (Map.Entry<ViewGroup, List<View>> entry : viewsByContainer.entrySet()) {
            if (entry.getValue() != null) {
                for (View v : entry.getValue()) {
                    ViewUtils.detachFromParent(v);
                }
            }
        }
        viewsByContainer.clear();
    }

    @Override
    public boolean isShowing() {
        List<View> views = viewsByContainer.get(getMainContainer());
        return views != null && !views.isEmpty();
    }

    @Override
    public View getLastView(ViewGroup group) {
        List<View> views = viewsByContainer.get(group);
        if (views != null && !views.isEmpty()) {
            return views.get(views.size() - 1);
        }
        return null;
    }

    public void addViewToContainer(View v, ViewGroup container, ViewGroup.LayoutParams lp) {
        // A view that already has a parent is left alone and not recorded, so adding the same view
        // twice does nothing.
        if (v == null || container == null || v.getParent() != null ||
                getHost() == null) {
            return;
        }

        // Insert right after this layer's newest view, or where the host places this layer.
        final View testView = createView(container);
        // Example: if the newest view is child 3, the new view lands at index 4; with none found,
        // indexOfView gives -2, so index becomes -1 and falls through to the host.
        int index = indexOfView(testView, container) + 1;
        if (index < 0) {
            index = getHost().getLayerIndex(this, container);
        }

        // With a negative host index the view is neither added nor recorded.
        if (index < 0) {
            return;
        }

        if (lp != null) {
            container.addView(v, index, lp);
        } else {
            container.addView(v, index);
        }

        List<View> views;
        if (viewsByContainer.containsKey(container)) {
            views = viewsByContainer.get(container);
        } else {
            views = new LinkedList<>();
        }
        if (views != null) {
            // Prepending keeps the newest view at the head, which createView reads to find the
            // next insertion point.
            views.add(0, v);
            viewsByContainer.put(container, views);
        }
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        // Returns the newest view recorded for the container rather than building one;
        // addViewToContainer uses it as the insertion anchor.
        List<View> views = viewsByContainer.get(viewGroup);
        if (views != null && !views.isEmpty()) {
            return views.get(0);
        }
        return null;
    }

    public int indexOfView(View view, ViewGroup group) {
        if (view == null || group == null) {
            // -2 is the not-found value so that adding 1 in addViewToContainer still gives a
            // negative index.
            return -2;
        }

        for (int i = 0; i < group.getChildCount(); i++) {
            if (view == group.getChildAt(i)) {
                return i;
            }
        }
        return -2;
    }

    public LayoutInflater createInflater(Context context) {
        if (context == null) {
            return null;
        }
        return LayoutInflater.from(context);
    }

    @Override
    public int compareTo(BaseLayer layer) {
        // Orders layers ascending by getOrder, and a null layer sorts before any layer.
        if (layer == null) {
            return 1;
        }
        if (getOrder() > layer.getOrder()) {
            return 1;
        } else if (getOrder() < layer.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
