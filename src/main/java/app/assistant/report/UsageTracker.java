package app.assistant.report;

import org.json.JSONObject;

import common.tracking.AppLogSender;

/**
 * Counts each time the voice assistant is shown: one analytics event through the app's sender.
 */
public final class UsageTracker {
    public static final UsageTracker INSTANCE = new UsageTracker();

    private UsageTracker() {
    }

    public void track() {
        AppLogSender.onEvent("voice_assistant_show", new JSONObject());
    }
}
