/*
 * Formats tagged log lines and hands them to a single pluggable LoggerSink held in an
 * AtomicReference, filtering by the static sLogLevel threshold. Each level method checks the
 * threshold and builds the text with buildLogMessage, or with buildLogExceptionMessage when a
 * Throwable is attached, which leaves out the thread name. It then calls notifyLoggerSinks.
 * Nothing is emitted until a sink is set; once one is, each message is also copied to the Android
 * console in debug builds.
 */
package com.ss.video.rtc.oner.utils;

import android.util.Log;

import com.ss.video.rtc.oner.OnerDefines.OnerRtcLogLevel;

import java.util.concurrent.atomic.AtomicReference;

public class OnerLogUtil {

    public static final String TAG = "OnerLogUtil";

    public static final String DEBUG_LEVEL = "DEBUG";

    public static final String WARN_LEVEL = "WARNING";

    public static final String ERROR_LEVEL = "ERROR";

    public static final String INFO_LEVEL = "INFO";

    public static final String LOG_TAG = "ONERRTC";

    public static final String DIR_TAIL = "logs";

    public static AtomicReference<LoggerSink> sLoggerSink = new AtomicReference<LoggerSink>();

    public static String sDeviceID = null;

    /**
     * Threshold read by every level method and replaced by setLogLevel without any
     * synchronization.
     */
    public static OnerRtcLogLevel sLogLevel = OnerRtcLogLevel.RTC_LOG_LEVEL_INFO;

    /**
     * 日志抽象接口
     */
    public interface LoggerSink {
        /**
         * 业务侧实现对应内容的逻辑输出
         * @param logLevel 日志级别
         * @param msg 日志信息
         * @param tr 异常内容
         */
        void onLoggerMessage(OnerRtcLogLevel logLevel, String msg, Throwable tr);

    }

    /**
     * 组装日志内容信息
     * @param tag TAG
     * @param msg 日志内容
     * @param level 日志级别
     * @return 日志组装内容
     */
    public static String buildLogMessage(String tag, String msg, String level) {
        // Any null argument yields an empty string rather than throwing, and that empty string is
        // still passed on to the sink.
        if (tag == null || msg == null || level == null) {return "";}
        String name = Thread.currentThread().getName();
        // 27 is the count of fixed characters appended below: "[", ":", "]:[", "] [",
        // "ThreadName:", "] [msg:" and "]" give 1+1+3+3+11+7+1. For thread "main", tag "Foo", msg
        // "hi" and INFO, the result is "[ONERRTC:Foo]:[INFO] [ThreadName:main] [msg:hi]".
        int length = name.length() + tag.length() + msg.length() + level.length() + LOG_TAG.length() + 27;
        StringBuilder stringBuilder = new StringBuilder(length);
        stringBuilder.append("[").append(LOG_TAG)
                .append(":").append(tag).append("]:[").append(level)
                .append("] [").append("ThreadName:").append(name)
                .append("] [msg:").append(msg).append("]");
        return stringBuilder.toString();
    }

    public static String buildLogExceptionMessage(String tag, String msg, String level) {
        if (tag == null || msg == null || level == null) {return "";}
        // 13 counts the fixed characters "[", ":", "]:[", "] [msg:" and "]" (1+1+3+7+1), since
        // this form has no thread-name part.
        int length = tag.length() + msg.length() + level.length() + LOG_TAG.length() + 13;
        StringBuilder stringBuilder = new StringBuilder(length);
        stringBuilder.append("[").append(LOG_TAG)
                .append(":").append(tag).append("]:[").append(level)
                .append("] [msg:").append(msg).append("]");
        return stringBuilder.toString();
    }


    /**
     * 设置不同平台对应的日志实现接口
     */
    public static void setLoggerSink(LoggerSink sink) {
        if (sink != null) {
            sLoggerSink.set(sink);
        } else {
            // Clears the sink only if it is still the one just read, so a sink set concurrently by
            // another thread is not wiped.
            sLoggerSink.compareAndSet(getLoggerSink(), null);
        }
    }

    public static LoggerSink getLoggerSink() {
        return sLoggerSink.get();
    }


    /**
     * 设置设备信息
     * @param deviceID 设备信息
     */
    public static void setDeviceID(String deviceID) {
        sDeviceID = deviceID;
    }

    public static String getDeviceID() {
        return sDeviceID;
    }


    /**
     *
     * 设置日志输出级别
     */
    public static void setLogLevel(OnerRtcLogLevel level) {
        sLogLevel = level;
    }

    public static OnerRtcLogLevel getLogLevel() {
        return sLogLevel;
    }

    public static void setDebug(boolean debug) {
    }

    /**
     *  输出日志内容到业务侧
     * @param msg 日志内容
     */
    public static void i(String tag, String msg) {
        // compareTo uses enum declaration order, so the message passes when INFO is declared at or
        // after the configured level. The w and e methods use the same test with their own levels.
        if (OnerRtcLogLevel.RTC_LOG_LEVEL_INFO.compareTo(sLogLevel) >= 0) {
            notifyLoggerSinks(OnerRtcLogLevel.RTC_LOG_LEVEL_INFO,
                            buildLogMessage(tag, msg, INFO_LEVEL), null);
        }
    }

    public static void d(String tag, String msg) {
        // Debug messages are emitted at INFO level and labelled INFO, so they pass or fail the
        // same threshold as i.
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING.compareTo(sLogLevel) >= 0) {
            notifyLoggerSinks(OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING,
                        buildLogMessage(tag, msg, WARN_LEVEL), null);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING.compareTo(sLogLevel) >= 0) {
            notifyLoggerSinks(OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING,
                            buildLogExceptionMessage(tag, msg, WARN_LEVEL), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR.compareTo(sLogLevel) >= 0) {
            notifyLoggerSinks(OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR,
                    buildLogMessage(tag, msg, ERROR_LEVEL), null);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR.compareTo(sLogLevel) >= 0) {
            notifyLoggerSinks(OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR,
                        buildLogExceptionMessage(tag, msg, ERROR_LEVEL), tr);
        }
    }

    public static void notifyLoggerSinks(OnerRtcLogLevel logLevel, String msg, Throwable tr) {
        if (sLoggerSink == null) {
            return;
        }
        LoggerSink sink = getLoggerSink();
        // Without a sink the message is dropped entirely, including the console copy.
        if (sink != null) {
            sink.onLoggerMessage(logLevel, msg, tr);
            // The console copy is printed only after the sink returns, so a sink that throws also
            // skips it.
            printLogMessageToConsole(logLevel, msg, tr);
        }
    }

    public static void printLogMessageToConsole(OnerRtcLogLevel logLevel, String msg, Throwable tr) {
        if (AppUtils.isDebug() == false) {
            return;
        }

        // TRACE and DEBUG share Log.d, and any level not listed falls through to Log.i. All
        // console output uses this class's TAG, while the caller's tag is already embedded in msg.
        switch (logLevel) {
            case RTC_LOG_LEVEL_TRACE:
            case RTC_LOG_LEVEL_DEBUG:
                Log.d(TAG, msg, tr);
                break;
            case RTC_LOG_LEVEL_WARNING:
                Log.w(TAG, msg, tr);
                break;
            case RTC_LOG_LEVEL_ERROR:
                Log.e(TAG, msg, tr);
                break;
            case RTC_LOG_LEVEL_INFO:
            default:
                Log.i(TAG, msg, tr);
                break;
        }
    }
}
