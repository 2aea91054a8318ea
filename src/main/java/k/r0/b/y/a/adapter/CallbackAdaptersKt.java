/*
 * Converts the older callback types into ResultCallback objects that report success or failure
 * with an EffectException. A null source callback yields null instead of an adapter, and each
 * adapter captures the source and forwards results to it. On failure, the EffectException goes
 * through ExceptionResultKt.toOldExceptionResult and only the exception it carries is forwarded,
 * while the response value passed to onFailed is dropped.
 */
package k.r0.b.y.a.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import sdk.effects.legacy.manager.core.SchemeHandler;
import sdk.effects.legacy.manager.core.StringArrayCallback;
import sdk.effects.platform.core.callback.ResultCallback;
import sdk.effects.platform.core.model.EffectException;

public final class CallbackAdaptersKt {

    @Nullable
    public static final ResultCallback<String[]> toStringArrayCallback(@Nullable final StringArrayCallback callback) {
        // The anonymous class reads the captured callback on every call, so the returned adapter
        // keeps that callback reachable for as long as the adapter lives.
        return callback != null ? new ResultCallback<String[]>(){

            @Override
            public void onSuccess(@NotNull String[] response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                StringArrayCallback stringArrayCallback = callback;
                stringArrayCallback.onSuccess(response);
            }

            @Override
            public void onFailed(@Nullable String[] response, @NotNull EffectException exception) {
                Intrinsics.checkParameterIsNotNull(exception, "exception");
                StringArrayCallback stringArrayCallback = callback;
                // Unwraps the throwable stored on the EffectException through the older result
                // type; the error code and message are not passed on.
                Exception exception2 = ExceptionResultKt.toOldExceptionResult(exception).getException();
                stringArrayCallback.onFailed(exception2);
            }
        } : null;
    }

    @Nullable
    public static final ResultCallback<Long> toLongCallback(@Nullable final SchemeHandler handler) {
        return handler != null ? new ResultCallback<Long>(){

            @Override
            public void onSuccess(Long response) {
                // Unboxing here means a null Long throws NullPointerException before the handler
                // is reached.
                onSuccess(response.longValue());
            }

            public void onSuccess(long response) {
                handler.onSuccess(response);
            }

            @Override
            public void onFailed(@Nullable Long response, @NotNull EffectException exception) {
                Intrinsics.checkParameterIsNotNull(exception, "exception");
                SchemeHandler schemeHandler = handler;
                Exception exception2 = ExceptionResultKt.toOldExceptionResult(exception).getException();
                Intrinsics.checkExpressionValueIsNotNull(exception2, "exception.toOldExceptionResult().exception");
                schemeHandler.onFailed(exception2);
            }
        } : null;
    }
}
