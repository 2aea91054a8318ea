/*
 * Routes the app's log calls through one StatsLogger, taken from PhotoSearchConfigHolder's config
 * when the class is first loaded. Each method checks its arguments for null and forwards them. The
 * level names do not map one to one: info goes to sendSimpleEvent and warning goes to the logger's
 * logInfo.
 */
package app.util4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用日志工具类
 * 
 */
public final class AppLogger {
    @NotNull
    public static final AppLogger INSTANCE;
    /**
     * Static initializers run in text order, so this lookup happens on the first use of AppLogger,
     * and the config must already be available by then.
     */
    public static final StatsLogger logger = PhotoSearchConfigHolder.INSTANCE.getConfig().getLogger();

    static {
        AppLogger instance = new AppLogger();
        INSTANCE = instance;
    }

    /**
     * 记录调试日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    public final void logDebug(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.logD(tag, msg);
    }

    /**
     * 记录信息日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    public final void logInfo(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.sendSimpleEvent(tag, msg);
    }

    /**
     * 记录警告日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    public final void logWarning(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.logInfo(tag, msg);
    }

    public static void logError$default(AppLogger appLogger, String tag, String msg, Throwable throwable, int mask, Object marker) {
        // Bit 4 marks the third argument as omitted, so the throwable becomes null; tag and
        // message are always passed on unchanged.
        if ((mask & 4) != 0) {
            throwable = null;
        }

        appLogger.logError(tag, msg, throwable);
    }

    public final void logError(@NotNull String tag, @NotNull String msg) {
        logError(tag, msg, null);
    }

    /**
     * 记录错误日志
     * @param tag 日志标签
     * @param msg 日志消息
     * @param throwable 异常对象
     */
    public final void logError(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.logE(tag, msg, throwable);
    }
}
