/*
 * Callback for a ready signal and for refreshed JSON with an enabled flag.
 */
package apm.refresh;

import org.json.JSONObject;

public interface RefreshListener {
	
	void onReady();
	void onRefresh(JSONObject json, boolean enabled);
	
}
