package app.sdk.bridge.core.model;

import android.app.Activity;

/**
 * Stands in for the JS-bridge SDK's call context (no registry serves the SDK): the page's
 * activity, and the way back to the page: callback hands the result to the sink the bridge gave.
 */
public class JsBridgeContext {

    /** Takes a call's result back to the page that made the call. */
    public interface ResultSink {
        void onResult(BridgeResult result);
    }

    private final Activity activity;
    private final ResultSink sink;

    public JsBridgeContext(Activity activity, ResultSink sink) {
        this.activity = activity;
        this.sink = sink;
    }

    public Activity getActivity() {
        return activity;
    }

    public void callback(BridgeResult result) {
        if (sink != null) {
            sink.onResult(result);
        }
    }

    /** The same as callback, under the name some bridges use. */
    public void sendResult(BridgeResult result) {
        callback(result);
    }
}
