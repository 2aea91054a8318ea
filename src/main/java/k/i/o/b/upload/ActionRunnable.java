/*
 * Adapts a Kotlin no-argument function to Runnable for Handler posting; run invokes it and throws
 * if it returns null.
 */
package k.i.o.b.upload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }
}
