/*
 * Receiver for page events: close requests, title changes, named events with JSON parameters,
 * status codes with data, and actions. notifyEvent may throw JSONException.
 */
package app.webview;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface WebEventListener {
	void onClose();

	void notifyTitle(@Nullable String title);

	void notifyEvent(@Nullable String name, @Nullable JSONObject params) throws JSONException;

	void notifyStatus(@Nullable Integer code, @Nullable String data);

	void notifyAction(@Nullable String action, @Nullable JSONObject params);
}
