/*
 * Shared one-argument Kotlin function used as an error handler: it rejects a null Throwable,
 * otherwise discards it and returns Unit. super(1) declares the lambda's arity of one parameter.
 */
package app.survey.manager;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    IgnoreErrorHandler() {
        super(1);
    }

    @NotNull
    public final Unit invoke(@NotNull Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }
}
