/*
 * Singleton through which ChannelRegistry.initialize passes the classroom config's onError
 * callback. setErrorProxy applies the Kotlin null check, so a null proxy throws and makes that
 * initialize fail before initialized is set.
 */
package app.classroom.quality;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ErrorReporter {

    public static final ErrorReporter INSTANCE;

    static {
        ErrorReporter errorReporter = new ErrorReporter();
        INSTANCE = errorReporter;
    }

    public final void setErrorProxy(@NotNull Function3<? super Throwable, ? super String, ? super Map<String, String>, Unit> proxy) {
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
    }
}
