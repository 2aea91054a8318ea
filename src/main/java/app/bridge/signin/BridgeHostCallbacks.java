/*
 * Contract a host screen implements for the bridge: back and close actions, a login check, a
 * nullable UserEntity, URL changes, two event methods taking a name and JSON params, and error
 * reports.
 */
package app.bridge.signin;

import app.cache.dao.UserEntity;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface BridgeHostCallbacks {

    public void onBack();

    public void onClose();

    public boolean isLogin();

    @Nullable
    public UserEntity getDialogState();

    public void onUrlChanged(@Nullable String url);

    public void sendEvent(@Nullable String event, @Nullable JSONObject params);

    public void onEvent(@Nullable String event, @Nullable JSONObject params) throws JSONException;

    public void onError(@Nullable Integer code, @Nullable String message);
}
