// Stand-in under its shrunk name for the resource-update SDK's (geckox; no registry serves it) event
// reporter: the SDK hands each of its statistics events (a name and its parameters) to it.
package k.i.w.t;

import org.json.JSONObject;

public interface a {
    void a(String logName, JSONObject jsonObject);
}
