/*
 * Declares the push service contract, looked up as a Service2: setup through init and
 * updateSettings, two ways to start, mode and per-name switches, policy and token policy
 * application, then stop, pause and release.
 */
package app.push.core;

import android.content.Context;

import app.service.locator2.Service2;

import org.json.JSONObject;

import push.core.PushConfig;

public interface PushService extends Service2 {
    void init(PushConfig config);

    void start(String deviceId, String installId, String clientId);

    void updateSettings(Context context, JSONObject settings);

    void start();

    void setMode(int mode);

    void setEnabledFor(String name, boolean enabled);

    void applyPolicy(boolean flag, int type, int pushSdkVersion, String pushSdkUrl);

    void applyTokenPolicy(boolean flag, int type, String pushSdkUrl);

    void setTokenEnabled(String name, boolean enabled);

    void stop();

    void pause();

    void release();
}
