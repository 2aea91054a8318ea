/*
 * Adapts a Kotlin no-argument function to an RxJava Action so it can serve as a completion hook.
 * Any return value of the function is discarded.
 */
package app.ntp;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class CompletionCallback implements Action {

    public final Function0 onComplete;

    @Override
    public final void run() {
        onComplete.invoke();
    }

    public CompletionCallback(Function0 onComplete) {
        this.onComplete = onComplete;
    }
}
