package app.bralarix;

import app.bralarix.controller.IBralaRixController;

import kotlin.jvm.functions.Function1;

public final class InvokeMonitorRunnable implements Runnable {
    public final IBralaRixController $monitor;
    public final Function1 $action;

    @Override
    public final void run() {
        // The actions here cast their argument to BralaRixMonitor, so the controller must be one or
        // a ClassCastException is thrown.
        this.$action.invoke(this.$monitor);
    }

    public InvokeMonitorRunnable(IBralaRixController iBralaRixController, BralaRixProcessor bralaRixProcessor, Function1 function1) {
        this.$monitor = iBralaRixController;
        this.$action = function1;
    }
}
