/*
 * Wraps a no-argument callback as a Kotlin Function0 so it can serve as the permission grant
 * listener; invoking it runs the callback.
 */
package app.ui.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PassListener extends Lambda implements Function0 {
    public final Function0 callback;

    @Override
    public Object invoke() {
        this.onPass();
        return Unit.INSTANCE;
    }

    public final void onPass() {
        this.callback.invoke();
    }

    public PassListener(Function0 callback) {
        super(0);
        this.callback = callback;
    }
}
