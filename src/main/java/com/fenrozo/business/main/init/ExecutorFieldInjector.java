/*
 * Uses reflection to overwrite two static executor fields of ExecutorHolder with executors from
 * AppExecutors: CACHED_EXECUTOR gets the async executor and FIXED_EXECUTOR the background one.
 * GlobalThreadInitAction passes it to ViewContextKt.runSafely.
 */
package com.fenrozo.business.main.init;

import java.lang.reflect.Field;

import app.common.AppExecutors;
import app.platform.thread.pool.executor.ExecutorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFieldInjector extends Lambda implements Function0 {
    public static final ExecutorFieldInjector INSTANCE = new ExecutorFieldInjector();

    public ExecutorFieldInjector() {
        super(0);
    }

    public final void invokeVoid() {
        try {
            // Replace the holder's static executors with the app's shared ones.
            Field declaredField = ExecutorHolder.class.getDeclaredField("CACHED_EXECUTOR");
            // setAccessible lets the following set call write the field even if it is private; the
            // null target is used because the field is static.
            declaredField.setAccessible(true);
            declaredField.set(null, AppExecutors.INSTANCE.getAsyncExecutor());
            // If the first lookup or write throws, this second field is left unchanged.
            Field declaredField2 = ExecutorHolder.class.getDeclaredField("FIXED_EXECUTOR");
            declaredField2.setAccessible(true);
            declaredField2.set(null, AppExecutors.INSTANCE.getBackgroundExecutor());
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchFieldException or IllegalAccessException leave here
            // as they are, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable be thrown as is; the method never returns
        // normally.
        throw (T) thrown;
    }
}
