// Stands in for push.core.DefaultPushService, the push SDK's client (served by no registry), which
// push.core.ServiceRegistry hands out. A push server stand-in: it keeps the config it is given and registers
// the device with no push server, so no push message ever arrives; the switches change nothing.
package push.core;

import android.content.Context;

import app.push.core.PushService;

import org.json.JSONObject;

public class DefaultPushService implements PushService {
    private PushConfig config;

    @Override
    public void init(PushConfig config) {
        this.config = config;
    }

    @Override
    public void start(String deviceId, String installId, String clientId) {
    }

    @Override
    public void updateSettings(Context context, JSONObject settings) {
    }

    @Override
    public void start() {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setEnabledFor(String name, boolean enabled) {
    }

    @Override
    public void applyPolicy(boolean flag, int type, int pushSdkVersion, String pushSdkUrl) {
    }

    @Override
    public void applyTokenPolicy(boolean flag, int type, String pushSdkUrl) {
    }

    @Override
    public void setTokenEnabled(String name, boolean enabled) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }
}
