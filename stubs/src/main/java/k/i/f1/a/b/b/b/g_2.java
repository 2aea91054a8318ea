// Shrunk name of the outside share SDK's key config (no registry serves the SDK): the channel app ids as JSON.
package k.i.f1.a.b.b.b;

import org.json.JSONObject;

public interface g_2 {
    JSONObject a();
}
