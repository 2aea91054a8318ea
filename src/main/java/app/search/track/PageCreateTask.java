/*
 * Starts the page_create timer for the current task id; SearchTracker.onPageCreate runs this
 * singleton, and PageCreateSuccessTask later reads the same key.
 */
package app.search.track;

import app.search.perf.PerfReporter;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageCreateTask extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PageCreateTask INSTANCE = new PageCreateTask();

    public PageCreateTask() {
        super(0);
    }


    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        ElapsedTimer.markStart("page_create" + PerfReporter.INSTANCE.getTaskId());
    }

}
