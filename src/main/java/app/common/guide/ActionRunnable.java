package app.common.guide;

/**
 * Runs a Function0 as a Runnable and drops the action's return value.
 */
public final class ActionRunnable implements Runnable {
    public final p.h0.c.Function0 action;

    public ActionRunnable(p.h0.c.Function0 function0) {
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object invoke = this.action.invoke();
        p.h0.d.Intrinsics.b(invoke, "invoke(...)");
    }
}
