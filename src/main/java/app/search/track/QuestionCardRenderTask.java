/*
 * Reports the outcome of a question card render: it reads the elapsed value under
 * question_card_render plus the task id, started by QuestionCardFailTask, picks a success or fail
 * event name, and sends it with the caller's extra text, error type and time. It also sets the
 * reporter's upload-started flag on first use and tells the report whether that flag was already
 * set.
 */
package app.search.track;

import app.search.perf.ErrorType;
import app.search.perf.PerfReporter;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionCardRenderTask extends Lambda implements Function0 {
    public final long time;
    public final boolean success;
    public final String extra;
    public final ErrorType errorType;


    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        long preRenderTime = ElapsedTimer.getElapsedTime("question_card_render" + PerfReporter.INSTANCE.getTaskId());
        PerfReporter perfReporter = PerfReporter.INSTANCE;
        String eventName = success
                ? "question_card_render_success"
                : "question_card_render_fail";

        // Example: the first report while the flag is clear passes false and sets the flag; any
        // later report while it stays set passes true.
        boolean isUploadedResultFlag;
        if (PerfReporter.INSTANCE.isUploadStarted()) {
            isUploadedResultFlag = true;
        } else {
            PerfReporter.INSTANCE.markUploadStarted();
            isUploadedResultFlag = false;
        }

        PerfReporter.reportPhotoSearch$default(
                perfReporter,
                "question_card_render",
                preRenderTime,
                eventName,
                null,
                extra,
                errorType,
                Boolean.valueOf(isUploadedResultFlag),
                null,
                Long.valueOf(time),
                null,
                null,
                1672,
                null
        );
    }


    public QuestionCardRenderTask(
            boolean z,
            String str,
            ErrorType errorType,
            long j
    ) {
        super(0);
        this.success = z;
        this.extra = str;
        this.errorType = errorType;
        this.time = j;
    }

}
