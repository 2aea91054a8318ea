package app.sdk.core.common;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

import app.sdk.api.session.ISdkSession;
import app.sdk.config.ErrorReporter;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the SDK's session and the reporter its log lines go to. The SDK runs inside the app, so
 * its session's context is the app's own (null until the Application has set BaseApplication's
 * instance).
 */
public final class SdkRegistry {
    public static final SdkRegistry instance = new SdkRegistry();
    public static final SdkRegistry INSTANCE = instance;

    /** Null until the host sets one; the SDK's loggers then write to logcat themselves. */
    public static volatile ErrorReporter errorReporter;

    private final ISdkSession session = new ISdkSession() {
        @Nullable
        @Override
        public Context getContext() {
            return BaseApplication.instance;
        }
    };

    private SdkRegistry() {
    }

    @Nullable
    public ISdkSession getSession() {
        return session;
    }

    @Nullable
    public static ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public void setLogger(ErrorReporter logger) {
        errorReporter = logger;
    }
}
