/*
 * Starts the engine's monitoring once per process, using the context from the SpeechSdk session
 * and the device, app and channel values from its config.
 */
package app.speech.engine.base;

import android.content.Context;

import sdk.speech.core.SpeechSdk;
import app.sdk.config.LoginSession;
import app.sdk.config.SdkConfig;
import app.vendor.speech.engine.EngineFactory;

public final class MonitorInitializer {
    /**
     * Set before any check, so a call made while the session, context or config is null still
     * counts, and later calls do nothing.
     */
    public static boolean monitorInited;
    public static final MonitorInitializer instance;

    public final void init() {
        if (!monitorInited) {
            monitorInited = true;
            LoginSession session = SpeechSdk.instance.getEngineListener();
            if (session != null) {
                Context context = session.getContext();
                if (context != null) {
                    SdkConfig config = SpeechSdk.instance.getErrorHandler();
                    if (config != null) {
                        // Passes the settings and collection endpoints together with the config
                        // values.
                        EngineFactory.initMonitor(
                                context,
                                config.getDeviceId(),
                                config.getAppId(),
                                config.getAppVersion(),
                                config.getAppUpdateVersion(),
                                "https://mon.snssdk.com/monitor/appmonitor/v2/settings",
                                "https://mon.snssdk.com/monitor/collect/",
                                config.getChannel());
                    }
                }
            }

        }
    }

    static {
        instance = new MonitorInitializer();
    }
}
