package teldalix.decode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges the process callback to the continuation: each TeldalixAlgResult is handed to resumeWith as a
 * successful kotlin.Result, which resumeWith takes as the value itself.
 */
public final class ResumeCallback extends Lambda implements Function1 {
    public final CancellableContinuation continuation;

    public final void resume(@NotNull TeldalixAlgResult it) {
        this.continuation.resumeWith(it);
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        this.resume((TeldalixAlgResult) p1);
        return Unit.INSTANCE;
    }

    public ResumeCallback(CancellableContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }
}
