/*
 * Builds the handler behind ThreadUtils2's lazy I/O handler. Each invoke starts a new background
 * thread and returns a Handler on its looper.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IoHandlerHolder extends Lambda<Handler> implements Function0<Handler> {
    public final static IoHandlerHolder instance = new IoHandlerHolder();

    public IoHandlerHolder() {
        super(0);
    }

    @Override
    @NotNull
    public final Handler invoke() {
        HandlerThread handlerThread = new HandlerThread("hd_io");
        // Started first because getLooper returns null for a thread that was never started.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
