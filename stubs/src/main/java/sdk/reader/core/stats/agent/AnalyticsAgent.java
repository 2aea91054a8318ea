package sdk.reader.core.stats.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the reader SDK's statistics agent of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). No statistics server: each call is logged only.
 */
public class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    public static void init(Context context, String appKey, String channel, String baseUrl, boolean debug) {
        Log.d(TAG, "init " + appKey);
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public static void recordDebug(String content) {
        Log.d(TAG, "debug " + content);
    }

    public static void setAppChannel(String channel) {
        Log.d(TAG, "channel " + channel);
    }

    public static void recordEvent(String event) {
        Log.d(TAG, "event " + event);
    }
}
