/*
 * Builds an ExceptionResult from an EffectException by copying its error code and message into the
 * constructor and then attaching its underlying exception. The CallbackAdaptersKt adapters use
 * this to pull the exception out for the older callbacks.
 */
package k.r0.b.y.a.adapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import k.r0.b.y.a.adapter.ExceptionResult;
import sdk.effects.platform.core.model.EffectException;

public final class ExceptionResultKt {
    @NotNull
    public static final ExceptionResult toOldExceptionResult(@NotNull EffectException $this$toOldExceptionResult) {
        Intrinsics.checkParameterIsNotNull($this$toOldExceptionResult, "$this$toOldExceptionResult");

        ExceptionResult exceptionResult = new ExceptionResult($this$toOldExceptionResult.getErrorCode(), $this$toOldExceptionResult.getErrorMessage());
        exceptionResult.setException($this$toOldExceptionResult.getException());
        return exceptionResult;
    }
}
