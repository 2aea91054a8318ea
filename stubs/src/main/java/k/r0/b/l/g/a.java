// Shrunk name of the AppLog SDK's event helper (no registry serves the SDK): sends a named event with
// its parameters. Without the log server the stand-in writes the event to the Android log.
package k.r0.b.l.g;

import android.util.Log;

import org.json.JSONObject;

public final class a {
    private a() {
    }

    public static void a(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params);
    }
}
