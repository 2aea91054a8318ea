package app.push.core;

import app.service.locator2.Service2;

/**
 * Push control contract: lifecycle calls plus per-name and policy switches, exposed as a Service2.
 */
public interface PushService extends Service2 {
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
