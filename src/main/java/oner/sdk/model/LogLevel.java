/*
 * Log levels listed in order from trace up to error.
 */
package oner.sdk.model;

public enum LogLevel {
    RTC_LOG_LEVEL_TRACE,
    RTC_LOG_LEVEL_DEBUG,
    RTC_LOG_LEVEL_INFO,
    RTC_LOG_LEVEL_WARNING,
    RTC_LOG_LEVEL_ERROR
}
