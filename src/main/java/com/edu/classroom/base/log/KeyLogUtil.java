/*
 * Writes a message to Logger at a level chosen by an integer code, and also to ALog, but only when
 * the app properties report a debuggable build. Codes 1, 2, 3 and 4 map to info, warn, verbose and
 * error; any other code, including the 5 that both shortcut methods pass, logs at debug.
 */
package com.edu.classroom.base.log;

import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.ALog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import classroom.config.ClassroomConfig;

public class KeyLogUtil {
    private static final String LOG_TAG = "KeyLog";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType {
    }

    /**
     * Uses the fixed KeyLog tag.
     */
    public static void logMessage(String message) {
        logAtLevel(LOG_TAG, message, 5);
    }

    public static void logTagged(String tag, String message) {
        logAtLevel(tag, message, 5);
    }

    public static void logAtLevel(String tag, String message, int level) {
        // The debuggable flag is looked up again on every call rather than cached.
        boolean writeToALog = ClassroomConfig.getInstance().getAppProperty().isDebuggable();
        if (level == 1) {
            Logger.i(tag, message);
            if (writeToALog) {
                ALog.i(tag, message);
                return;
            }
            return;
        }
        if (level == 2) {
            Logger.w(tag, message);
            if (writeToALog) {
                ALog.w(tag, message);
                return;
            }
            return;
        }
        if (level == 3) {
            Logger.v(tag, message);
            if (writeToALog) {
                ALog.v(tag, message);
                return;
            }
            return;
        }
        if (level == 4) {
            Logger.e(tag, message);
            if (writeToALog) {
                ALog.e(tag, message);
                return;
            }
            return;
        }
        // Fallback for every unmatched code: for example, level 0 or 7 also ends up here at debug.
        Logger.d(tag, message);
        if (writeToALog) {
            ALog.d(tag, message);
        }
    }
}
