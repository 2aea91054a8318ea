/*
 * Immutable pair of quality callbacks, one for events and one for errors, created through
 * QualityConfigBuilder. The builder's public fields start as the no-op singletons and may be
 * reassigned. build copies their current values into the final fields, so later changes to the
 * builder do not reach a config that is already built.
 */
package app.classroom.quality;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class QualityConfig {
    @NotNull
    public final Function4<String, JSONObject, JSONObject, JSONObject, Unit> onEvent;
    @NotNull
    public final Function3<Throwable, String, Map<String, String>, Unit> onError;

    @NotNull
    public final Function4<String, JSONObject, JSONObject, JSONObject, Unit> getOnEvent() {
        return this.onEvent;
    }

    @NotNull
    public final Function3<Throwable, String, Map<String, String>, Unit> getOnError() {
        return this.onError;
    }

    public QualityConfig(QualityConfigBuilder builder) {
        // The builder's getters narrow the wildcard types with unchecked casts. Generics are
        // erased, so no type check happens here.
        this.onEvent = builder.getOnEvent();
        this.onError = builder.getOnError();
    }

    public QualityConfig(QualityConfigBuilder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class QualityConfigBuilder {
        @NotNull
        public Function4<? super String, ? super JSONObject, ? super JSONObject, ? super JSONObject, Unit> onEvent = NoOpEventHandler.INSTANCE;
        @NotNull
        public Function3<? super Throwable, ? super String, ? super Map<String, String>, Unit> onError = NoOpErrorHandler.INSTANCE;

        @NotNull
        public final Function4<String, JSONObject, JSONObject, JSONObject, Unit> getOnEvent() {
            return (Function4) this.onEvent;
        }

        @NotNull
        public final Function3<Throwable, String, Map<String, String>, Unit> getOnError() {
            return (Function3) this.onError;
        }

        @NotNull
        public final QualityConfig build() {
            return new QualityConfig(this, (DefaultConstructorMarker) null);
        }
    }
}
