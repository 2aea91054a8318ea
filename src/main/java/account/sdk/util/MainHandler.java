package account.sdk.util;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to a Handler bound to the main looper. It is built by MainHandlerFactory through a
 * Kotlin lazy on first use and shared after that. getMainHandler and getHandler return the same
 * object.
 */
public final class MainHandler {

    public final Handler getHandler() {
        return mainHandlerLazy.getValue();
    }

    @NotNull
    public final Handler getMainHandler() {
        return getHandler();
    }

    public static final MainHandler instance = new MainHandler();
    // main-looper handler, created on first use
    public static final Lazy<Handler> mainHandlerLazy = LazyKt.lazy(MainHandlerFactory.instance);
}
