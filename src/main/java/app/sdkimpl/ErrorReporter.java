/*
 * Kotlin one-argument function that passes each String it receives to Reporter.report;
 * FeedbackConfigImpl hands its singleton to the search SDK as the log callback.
 */
package app.sdkimpl;

import org.jetbrains.annotations.NotNull;

import base.report.Reporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorReporter extends Lambda<Unit> implements Function1<String, Unit> {

    @NotNull
    public final static ErrorReporter instance = new ErrorReporter();
    public ErrorReporter() {
        // The 1 is the function's arity, as Kotlin's Lambda base class requires.
        super(1);
    }

    public final void reportError(@NotNull
    String it) {
        Reporter.report(it);
    }

    @Override
    public Unit invoke(String it) {
        reportError(it);
        return Unit.INSTANCE;
    }
}
