/*
 * Builds an analytics event named eventName, copies each pair's value into its params under the
 * pair's key (skipping null values), then dispatches it through the given handler, or sends it
 * directly when the handler is null.
 */
package app.analytics;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * 埋点日志工具。
 */
public final class AnalyticsLogger {
    /**
     * 以 EventBuilder 方式发送埋点事件，值为 null 的参数会被跳过。
     */
    public static final void logEvent(@NotNull String eventName, @Nullable EventHandler eventHandler,
            @NotNull Pair<String, ? extends Object>... tuples) {
        Intrinsics.checkNotNullParameter(eventName, "$this$log");
        Intrinsics.checkNotNullParameter(tuples, "pairs");
        EventBuilder create = EventBuilder.create(eventName);
        for (Pair pair : tuples) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value != null) {
                // Keys are put in argument order, so with a repeated key, putObject decides which
                // value remains.
                create.getParams().putObject(key, value);
            }
        }
        if (eventHandler != null) {
            create.dispatch(eventHandler);
        } else {
            create.send();
        }
    }
}
