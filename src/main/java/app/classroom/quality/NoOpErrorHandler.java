/*
 * Kotlin three-argument lambda that accepts an error report and does nothing with it.
 * QualityConfigBuilder uses INSTANCE as its default onError.
 */
package app.classroom.quality;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpErrorHandler extends Lambda implements Function3 {
    public NoOpErrorHandler() {
        super(3);
    }

    @Override
    public Object invoke(Object error, Object message, Object params) {
        // The raw arguments are cast to Throwable, String and Map. Nulls pass the casts, but a
        // value of any other type throws ClassCastException.
        this.onError((Throwable) error, (String) message, (Map) params);
        return Unit.INSTANCE;
    }

    public final void onError(@Nullable Throwable error, @Nullable String message, @Nullable Map<String, String> params) {
    }

    public static final NoOpErrorHandler INSTANCE;

    static {
        NoOpErrorHandler handler = new NoOpErrorHandler();
        INSTANCE = handler;
    }
}
