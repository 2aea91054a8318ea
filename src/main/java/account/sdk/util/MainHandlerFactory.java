/*
 * Function that returns a new Handler on the main looper each time it is invoked. MainHandler
 * wraps it in a lazy, so it runs once there.
 */
package account.sdk.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {

    public static final MainHandlerFactory instance = new MainHandlerFactory();

    public MainHandlerFactory() {
        // The arity passed to Lambda is 0, matching Function0 with no parameters.
        super(0);
    }

    @NotNull
    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
