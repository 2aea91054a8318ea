// Shrunk name of the outside share SDK's host app config (no registry serves the SDK): the extra switches as JSON,
// the app id and the device id. Only the members the app's module implements.
package k.i.f1.a.b.b.b;

import org.json.JSONObject;

public interface a {
    JSONObject a();

    String getAppId();

    String getDeviceId();
}
