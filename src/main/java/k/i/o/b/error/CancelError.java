/*
 * Cancellation exception carrying an optional message; being a CancellationException, it is
 * unchecked.
 */
package k.i.o.b.error;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.Nullable;

public final class CancelError extends CancellationException {
    public CancelError(@Nullable String str) {
        super(str);
    }
}
