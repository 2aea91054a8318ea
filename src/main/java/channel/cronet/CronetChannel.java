/*
 * Defines the lifecycle of a byte-level channel: init, openConnection with parameters and
 * candidate URLs, then sendMessage and the onMessage or onConnection callbacks, and finally
 * destroy. Callers also forward app, network and parameter changes through it.
 */
package channel.cronet;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface CronetChannel {
    void init(Context context, CronetChannel thisChannel);

    void destroy();

    boolean isConnected();

    void onAppStateChanged(int appState);

    void onConnection(JSONObject entry);

    void onMessage(byte[] bytes);

    void onNetworkStateChanged(int statusCode);

    void onParameterChange(Map<String, Object> paramMap, List<String> urlList);

    void openConnection(Map<String, Object> params, List<String> urls);

    boolean sendMessage(byte[] message);
}
