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

    public static void initMonitor(Context context, String deviceId, String appId, String appVersion,
                                   String updateVersion, String settingsUrl, String collectUrl, String channel) {
    }
}
