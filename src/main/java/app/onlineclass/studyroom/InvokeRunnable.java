/*
 * Adapts a Kotlin no-argument function to Runnable, calling it on each run, so MainHandler can
 * post it.
 */
package app.onlineclass.studyroom;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    public final Function0 block;

    public InvokeRunnable(Function0 function0) {
        this.block = function0;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
