package app.classroom.quality;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import p.h0.c.q_2;
import p.h0.c.r_2;
import p.h0.d.j_2;
import p.w_2;

public final class QualityConfig {
    @NotNull
    public final r_2<String, JSONObject, JSONObject, JSONObject, w_2> onEvent;
    @NotNull
    public final q_2<Throwable, String, Map<String, String>, w_2> onError;

    @NotNull
    public final r_2<String, JSONObject, JSONObject, JSONObject, w_2> getOnEvent() {
        return this.onEvent;
    }

    @NotNull
    public final q_2<Throwable, String, Map<String, String>, w_2> getOnError() {
        return this.onError;
    }

    public QualityConfig(QualityConfigBuilder builder) {
        this.onEvent = builder.getOnEvent();
        this.onError = builder.getOnError();
    }

    public QualityConfig(QualityConfigBuilder builder, j_2 marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class QualityConfigBuilder {
        @NotNull
        public r_2<? super String, ? super JSONObject, ? super JSONObject, ? super JSONObject, w_2> onEvent = NoOpEventHandler.INSTANCE;
        @NotNull
        public q_2<? super Throwable, ? super String, ? super Map<String, String>, w_2> onError = NoOpErrorHandler.INSTANCE;

        @NotNull
        public final r_2<String, JSONObject, JSONObject, JSONObject, w_2> getOnEvent() {
            return (r_2) this.onEvent;
        }

        @NotNull
        public final q_2<Throwable, String, Map<String, String>, w_2> getOnError() {
            return (q_2) this.onError;
        }

        @NotNull
        public final QualityConfig build() {
            return new QualityConfig(this, (j_2) null);
        }
    }
}
