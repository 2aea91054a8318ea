/*
 * Implements the SDK's ErrorHandler by passing each debug, info, warning and error call to Logger
 * with the same tag and message, after Kotlin null checks that throw on null arguments.
 */
package app.init.service;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;

import lib.edu.account.sdk.core.config.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards SDK log calls to {@link Logger}.
 */
public final class LoggerAdapter implements ErrorHandler {

    @Override
    public void d(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Logger.d(tag, msg);
    }

    @Override
    public void i(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Logger.i(tag, msg);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Logger.w(tag, msg);
    }

    /**
     * The error level also forwards the Throwable, which must be non-null.
     */
    @Override
    public void e(@NotNull String tag, @NotNull String msg, @NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(e, "");
        Logger.e(tag, msg, e);
    }

}
