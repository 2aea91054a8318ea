package app.vendor.speech.engine;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;

/**
 * Stand-in for the speech engine SDK's factory (app.vendor.speech.engine.EngineFactory): makes the
 * SDK's SpeechEngine and starts its monitoring. Plain stand-in: a new stand-in engine each time,
 * monitoring does nothing. Only the members the app calls.
 */
public final class EngineFactory {

    private EngineFactory() {
    }

    public static SpeechEngine createEngine() {
        return new SpeechEngine();
    }

    /** Sets the SDK going for this app (device, app id and version, platform, monitor urls): nothing to set going here. */
    public static void init(Context context, String deviceId, String appId, String appVersion,
                            String platformId, String settingsUrl, String collectUrl) {
    }

    /** The SDK's engine: a new stand-in engine, as createEngine. */
    public static SpeechEngine getEngine() {
        return createEngine();
    }

    public static void initMonitor(Context context, String deviceId, String appId, String appVersion,
                                   String updateVersion, String settingsUrl, String collectUrl, String channel) {
    }
}
