/*
 * Adapts a Runnable to a Kotlin Function0 so Kotlin APIs can run it; invoke runs the Runnable and
 * returns Unit.
 */
package app.webview.wrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RunnableAction extends Lambda implements Function0 {

    public final Runnable runnable;

    public RunnableAction(Runnable runnable) {
        // Arity 0 marks this lambda as taking no arguments.
        super(0);
        this.runnable = runnable;
    }

    @Override
    public Object invoke() {
        this.runRunnable();
        return Unit.INSTANCE;
    }

    public final void runRunnable() {
        this.runnable.run();
    }
}
