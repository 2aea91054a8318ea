/*
 * Closes the page-creation timing: reads the elapsed value ElapsedTimer keeps under page_create
 * plus the current task id, which PageCreateTask starts, and reports it as page_create_success
 * along with the caller's time.
 */
package app.search.track;

import app.search.perf.PerfReporter;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageCreateSuccessTask extends Lambda implements Function0 {
    public final long time;


    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    /**
     * The key is rebuilt from the current task id, so this finds PageCreateTask's mark only if the
     * id has not changed in between.
     */
    public final void invokeInternal() {
        long preElapsedTime = ElapsedTimer.getElapsedTime("page_create" + PerfReporter.INSTANCE.getTaskId());
        PerfReporter.reportPhotoSearch$default(
                PerfReporter.INSTANCE,
                "page_create",
                preElapsedTime,
                "page_create_success",
                null,
                null,
                null,
                null,
                null,

                Long.valueOf(time),
                null,
                null,
                1784,
                null
        );
    }


    public PageCreateSuccessTask(long j) {
        super(0);
        this.time = j;
    }

}
