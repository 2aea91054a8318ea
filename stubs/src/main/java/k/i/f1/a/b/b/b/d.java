// Shrunk name of the outside share SDK's event reporter (no registry serves the SDK): status, share report, named
// event and event data. Only the members the app's module implements.
package k.i.f1.a.b.b.b;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface d {
    void a(int status, String message, String method);

    void a(Context context, String page, JSONObject extra, List<String> channels, List<String> panels);

    void a(String event, JSONObject params);

    void a(String event, k.i.f1.a.b.b.c.j_2 data);
}
