package k.i.x0.b.r;

import android.app.Activity;

import app.sdk.bridge.core.model.JsBridgeContext;

/**
 * The JS-bridge SDK's call context under its shrunk name (k.i.x0.b.r.e): a JsBridgeContext
 * (app.sdk.bridge.core.model stand-in) whose a(result) is callback.
 */
public class e extends JsBridgeContext {
    public e(Activity activity, ResultSink sink) {
        super(activity, sink);
    }

    public void a(c result) {
        callback(result.result);
    }
}
