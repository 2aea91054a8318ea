// Stands in for push.core.api.EventCallback of the push SDK (served by no registry): the SDK's statistics
// events, handed to the app's event log.
package push.core.api;

import android.content.Context;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void onEventV3(String event, JSONObject paramsJson);
}
