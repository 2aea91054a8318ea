/*
 * Runs a deferred refresh on the tracked verification view, but only when a refresh is pending and
 * the requested id matches that view's id.
 */
package eltato.core;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.bridge.BridgeMessage;

public class RefreshController {

    /**
     * Held weakly so the controller does not keep a discarded view alive; once the view is
     * cleared, refreshView returns false.
     */
    public WeakReference<VerifyView> viewRef;
    public long lastRefreshTime;
    public boolean pendingRefresh = false;

    public static class RefreshHolder {
        public static RefreshController INSTANCE = new RefreshController();
    }

    public static RefreshController getInstance() {
        return RefreshHolder.INSTANCE;
    }

    public RefreshController() {}

    public boolean refreshView(int viewId) {
        if (viewRef == null) return false;
        VerifyView view = viewRef.get();
        if (!pendingRefresh || view == null || viewId != view.getParams().getViewId()) {
            return false;
        } else {
            // Clearing the flag first makes the refresh one-shot: a second call with the same id
            // returns false until pendingRefresh is set again.
            pendingRefresh = false;
            lastRefreshTime = System.currentTimeMillis();
            String method = "eltato.refreshVerifyView";
            view.dispatchMessage(
                    BridgeMessage.buildMessage(1, method, "call", new JSONObject(),
                    method));
            view.show();
            return true;
        }
    }
}
