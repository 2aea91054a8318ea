package app.classroom.quality;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import p.h0.c.q_2;
import p.h0.d.s_2;
import p.w_2;

public final class NoOpErrorHandler extends s_2 implements q_2 {
    public NoOpErrorHandler() {
        super(3);
    }

    @Override
    public Object a(Object error, Object message, Object params) {
        this.onError((Throwable) error, (String) message, (Map) params);
        return w_2.a;
    }

    public final void onError(@Nullable Throwable error, @Nullable String message, @Nullable Map<String, String> params) {
    }

    public static final NoOpErrorHandler INSTANCE;

    static {
        NoOpErrorHandler handler = new NoOpErrorHandler();
        INSTANCE = handler;
    }
}
