/*
 * Wraps android.util.Log so that nothing is written while AgentConfig.enabled is false. Once
 * enabled, errors and exceptions are always logged, and info messages are dropped when the level
 * is Warn or Error.
 */
package analytics.core;

import android.util.Log;

public class LogUtil {

    public static void logInfo(String tag, Class<?> loc, String message) {
        if (!AgentConfig.enabled) {
            return;
        }
        // Info messages pass at every level except Warn and Error.
        if (AgentConfig.logLevel != UmsAgent.LogLevel.Warn && AgentConfig.logLevel != UmsAgent.LogLevel.Error) {
            Log.i(tag, loc.getCanonicalName() + ": " + message);
        }

    }

    public static void logError(String tag, Class<?> loc, String message) {
        if (!AgentConfig.enabled) {
            return;
        }
        Log.e(tag, loc.getCanonicalName() + ": " + message);
    }

    public static void logException(String tag, Exception exception) {
        if (!AgentConfig.enabled) {
            return;
        }
        Log.e(tag, exception.toString());
        exception.printStackTrace();
    }

}
