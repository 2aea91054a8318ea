/*
 * Runs work on one shared background thread, created on first use through a synchronized lazy
 * around IoHandlerHolder. postIo and postDelayedIo wrap the task so that, when it finally runs, it
 * is skipped if the given lifecycle owner is no longer active. A null owner means the task always
 * runs, and postIo$default is the default-argument form of postIo.
 */
package app.util;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils2 {
    /**
     * SYNCHRONIZED mode runs the initializer at most once even under concurrent first calls, so
     * this lazy starts a single I/O thread.
     */
    public static final Lazy ioHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, IoHandlerHolder.instance);

    public static final void postIo(@Nullable LifecycleOwner lifecycleOwner, @NotNull final Function0<Unit> runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        getIoHandler().post(new Runnable() {

            @Override
            public final void run() {
                // The lifecycle check happens when the task runs on the I/O thread, not when it is
                // posted. An owner destroyed in between therefore suppresses the task.
                runIfActive(lifecycleOwner, runnable);
            }
        });
    }

    public static final void postDelayedIo(@Nullable LifecycleOwner lifecycleOwner, long delay, @NotNull final Function0<Unit> runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        getIoHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                runIfActive(lifecycleOwner, runnable);
            }
        }, delay);
    }

    /**
     * Invokes the task on the calling thread, which for the posting methods is the I/O thread.
     */
    public static final void runIfActive(LifecycleOwner lifecycleOwner, Function0<Unit> runnable) {
        if (lifecycleOwner == null) {
            runnable.invoke();
        } else if (isActive(lifecycleOwner)) {
            runnable.invoke();
        }
    }

    public static final boolean isActive(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycleOwner.lifecycle");
        Lifecycle.State state = lifecycle.getCurrentState();
        boolean isActive = true;
        // CREATED, STARTED and RESUMED count as active; INITIALIZED and DESTROYED do not.
        switch (state) {
            case CREATED:
            case STARTED:
            case RESUMED:
                break;
            default:
                isActive = false;
                break;
        }
        return isActive;
    }

    public static final Handler getIoHandler() {
        Lazy lazy = ioHandler$delegate;
        return (Handler) lazy.getValue();
    }

    static {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainHandlerHolder.instance);
    }

    /**
     * Mask bit 1 replaces the owner with null, which gives postIo's default of running regardless
     * of lifecycle.
     */
    public static void postIo$default(LifecycleOwner lifecycleOwner, Function0 runnable, int mask, Object marker) {
        if ((mask & 1) != 0) {
            lifecycleOwner = (LifecycleOwner) null;
        }

        postIo(lifecycleOwner, runnable);
    }
}
