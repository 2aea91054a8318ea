/*
 * Runs a procedure's success path for a BralaRixProcessor: logs the result, notifies monitors,
 * and, while the processor stays active, builds and dispatches a BralaRixResult.
 */
package app.bralarix;

import android.os.Trace;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

public final class ProcedureSuccessRunnable implements Runnable {
    public final BralaRixProcessor $this_run;
    public final ProcedureResult $result;

    @Override
    public final void run() {
        Trace.beginSection("onProcedureSuccess");
        BralaRixLog.info("BralaRixSDK.BralaRixProcessor", "on procedure success interceptResult:" + this.$result);
        // A missing interceptor is only logged; the monitors are still notified, but
        // OnProcedureSuccessAction skips them.
        if (this.$this_run.interceptor == null) {
            BralaRixLog.error("BralaRixSDK.BralaRixProcessor", "on procedure success but interceptor is null");
        }
        // This comes before the isActive check, so monitors are notified even when the processor
        // is inactive, but no result is built or dispatched.
        this.$this_run.notifyMonitors(new OnProcedureSuccessAction(this));
        if (!this.$this_run.isActive()) {
            // Each exit path ends the trace section, keeping beginSection and endSection paired.
            Trace.endSection();
            return;
        }
        BralaRixResult bralaRixResult = new BralaRixResult(this.$this_run.resultBuilder.buildFingerInfo(), this.$this_run.resultBuilder.buildImageInfo(this.$this_run.getCurrentFrame(), this.$this_run.getCurrentFingerResult()), this.$result);
        Trace.endSection();
        // Under Kotlin's default-argument convention, mask 2 makes the second parameter take its
        // declared default, so the false passed here does not set it.
        BralaRixProcessor.dispatchResult$default(this.$this_run, bralaRixResult, false, 2, null);
    }

    public ProcedureSuccessRunnable(BralaRixProcessor bralaRixProcessor, ProcedureResult procedureResult) {
        this.$this_run = bralaRixProcessor;
        this.$result = procedureResult;
    }
}
