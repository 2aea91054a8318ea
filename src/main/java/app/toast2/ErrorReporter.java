package app.toast2;

import debugsession.DebugSocketManager;
import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    /**
     * Callers must expect a RuntimeException while any debug session exists. Outside a session the
     * message is only logged.
     */
    public final void reportError(@NotNull String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // While a local debug session is active, errors fail loudly instead of only being logged
        if (DebugSocketManager.instance.hasSessions()) {
            throw new RuntimeException(errorMsg + ", you see this error because you are in local debug mode");
        }
        Logger2.instance.error("EHL", errorMsg);
    }
}
