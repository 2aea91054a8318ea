/*
 * Adapts a Kotlin no-argument function to a Runnable: run calls the function, throws if it returns
 * null, and discards any non-null result.
 */
package app.common.guide;

public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnable(kotlin.jvm.functions.Function0 function0) {
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object invoke = this.action.invoke();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
