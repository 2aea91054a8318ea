/*
 * Kotlin four-argument lambda that accepts an event report and does nothing with it.
 * QualityConfigBuilder uses INSTANCE as its default onEvent, whose shape matches the onEvent
 * callback that ServiceLogger.reportWithContext invokes.
 */
package app.classroom.quality;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpEventHandler extends Lambda implements Function4 {
    public NoOpEventHandler() {
        super(4);
    }

    @Override
    public Object invoke(Object name, Object data, Object extra, Object intParams) {
        this.onEvent((String) name, (JSONObject) data, (JSONObject) extra, (JSONObject) intParams);
        return Unit.INSTANCE;
    }

    public final void onEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra, @Nullable JSONObject intParams) {
        // Unlike the other arguments, the name is null-checked, so even this no-op throws when it
        // is given a null name.
        Intrinsics.checkParameterIsNotNull(serviceName, "<anonymous parameter 0>");
    }

    public static final NoOpEventHandler INSTANCE;

    static {
        NoOpEventHandler handler = new NoOpEventHandler();
        INSTANCE = handler;
    }
}
