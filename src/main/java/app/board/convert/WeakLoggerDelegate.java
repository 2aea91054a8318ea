/*
 * Forwards monitoring calls to a Monitor held through a weak reference in a static field.
 * setDelegate stores that monitor. Every forwarding method reads the reference and does nothing
 * when no monitor is set or it has been collected. The exception is getTimestamp, which falls back
 * to the system clock in that case.
 */
package app.board.convert;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.monitor2.Monitor;
import kotlin.jvm.internal.Intrinsics;

public final class WeakLoggerDelegate implements Monitor {
    /**
     * This field is shared by all instances and stays null until setDelegate receives a non-null
     * monitor.
     */
    public static WeakReference<Monitor> delegate;
    public static final WeakLoggerDelegate instance = new WeakLoggerDelegate();

    public final void setDelegate(@NotNull Context context, @Nullable Monitor monitor) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The application context is only checked to exist and is not stored.
        Intrinsics.checkNotNullExpressionValue(context.getApplicationContext(), "context.applicationContext");
        // Passing null does not clear a delegate that is already set.
        if (monitor != null) {
            delegate = new WeakReference<>(monitor);
        }
    }

    @Override
    public void log(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        WeakReference<Monitor> weakReference = delegate;
        if (weakReference != null) {
            // get() returns null once the monitor has been garbage collected, and the call is then
            // dropped.
            Monitor monitor = weakReference.get();
            if (monitor != null) {
                monitor.log(tag, message);
            }
        }
    }

    @Override
    public void monitorEvent(@NotNull String serviceName, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        WeakReference<Monitor> weakReference = delegate;
        if (weakReference != null) {
            Monitor monitor = weakReference.get();
            if (monitor != null) {
                monitor.monitorEvent(serviceName, bundle);
            }
        }
    }

    @Override
    public void monitorErrorEvent(@NotNull String serviceName, @Nullable Throwable error, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        WeakReference<Monitor> weakReference = delegate;
        if (weakReference != null) {
            Monitor monitor = weakReference.get();
            if (monitor != null) {
                monitor.monitorErrorEvent(serviceName, error, bundle);
            }
        }
    }

    @Override
    public void monitorService(@Nullable JSONObject first, @Nullable JSONObject second, @Nullable JSONObject third) throws JSONException {
        WeakReference<Monitor> weakReference = delegate;
        if (weakReference != null) {
            Monitor monitor = weakReference.get();
            if (monitor != null) {
                monitor.monitorService(first, second, third);
            }
        }
    }

    @Override
    public long getTimestamp() {
        WeakReference<Monitor> weakReference = delegate;
        if (weakReference != null) {
            Monitor monitor = weakReference.get();
            if (monitor != null) {
                return monitor.getTimestamp();
            }
        }
        // Without a live monitor the time comes from System.currentTimeMillis, so callers still
        // get a value.
        return System.currentTimeMillis();
    }
}
