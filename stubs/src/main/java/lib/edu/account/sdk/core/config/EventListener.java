package lib.edu.account.sdk.core.config;

import org.json.JSONObject;

/**
 * Stand-in for the account SDK's event monitor (the SDK is not served by any registry): the app
 * hands it on to its own event tracking (app.init.service.AnalyticsEventListener).
 */
public interface EventListener {

    void onEvent(String event, JSONObject params);
}
