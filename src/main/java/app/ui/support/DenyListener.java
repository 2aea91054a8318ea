/*
 * Wraps a no-argument callback as a one-argument Kotlin function so it can serve as a
 * permission-denial handler.
 */
package app.ui.support;

import app.dialog4.PermissionResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DenyListener extends Lambda implements Function1 {
    public final Function0 callback;

    /**
     * The PermissionResult is ignored; the callback gets no details about the denial.
     */
    public final void onDenied(@NotNull PermissionResult it) {
        this.callback.invoke();
    }

    @Override
    public Object invoke(Object result) {
        // A result that is not a PermissionResult fails this cast with ClassCastException.
        this.onDenied((PermissionResult) result);
        return Unit.INSTANCE;
    }

    public DenyListener(Function0 callback) {
        super(1);
        this.callback = callback;
    }
}
