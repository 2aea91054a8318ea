/*
 * Adapts a Kotlin no-argument function to a Runnable: run() calls the wrapped function and throws
 * away whatever it returns.
 */
package k.p.c.classroom.ntp;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public InvokeRunnable(Function0 function0) {
        this.action = function0;
    }
}
