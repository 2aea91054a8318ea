package k.i.o.b.upload;

import p.h0.c.Function0;
import p.h0.d.Intrinsics;

/**
 * Adapts a Function0 to Runnable so it can be posted to a Handler. The returned value is dropped.
 */
public final class ActionRunnable implements Runnable {

    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Intrinsics.b(this.action.invoke(), "invoke(...)");
    }
}
