package app.classroom.quality;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import p.h0.c.q_2;
import p.h0.d.r_2;
import p.w_2;

public final class ErrorReporter {

    public static final ErrorReporter INSTANCE;

    static {
        ErrorReporter errorReporter = new ErrorReporter();
        INSTANCE = errorReporter;
    }

    public final void setErrorProxy(@NotNull q_2<? super Throwable, ? super String, ? super Map<String, String>, w_2> proxy) {
        r_2.d(proxy, "proxy");
    }
}
