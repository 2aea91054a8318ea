/*
 * Runs a procedure's failure path for a BralaRixProcessor: monitors hear of the failed procedure
 * and then the error, after which the processor reports the error itself and finishes the
 * procedure.
 */
package app.bralarix;

import com.q.bralarix_core.core.procedure.ProcedureResult;

public final class ProcedureFailRunnable implements Runnable {
    public final BralaRixProcessor $this_run;
    public final ProcedureResult $result;
    public final int $code;
    public final Exception $exception;

    @Override
    public final void run() {
        // An inactive processor returns here, so no monitor is notified and finishProcedure is not
        // called.
        if (!this.$this_run.isActive()) {
            return;
        }
        // The two actions read the result, code and exception back from this runnable's fields.
        this.$this_run.notifyMonitors(new OnProcedureFailAction(this));
        this.$this_run.notifyMonitors(new OnErrorWithResultAction(this));
        this.$this_run.reportError(this.$code, this.$exception);
        this.$this_run.finishProcedure();
    }

    public ProcedureFailRunnable(BralaRixProcessor bralaRixProcessor, ProcedureResult procedureResult, int code, Exception exception) {
        this.$this_run = bralaRixProcessor;
        this.$result = procedureResult;
        this.$code = code;
        this.$exception = exception;
    }
}
