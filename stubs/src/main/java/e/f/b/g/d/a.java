package e.f.b.g.d;

import org.json.JSONObject;

/**
 * Stand-in for the event-reporting entry of ByteDance's AppLog SDK (shrunk name; served by no
 * registry): a.a(event, params) sends one v3 event to the log server. No log server is reached
 * here, so the event is dropped.
 */
public final class a {
    private a() {
    }

    public static void a(String event, JSONObject params) {
    }
}
