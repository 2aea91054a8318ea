/*
 * Starts the question_card_render timer for the current task id;
 * SearchTracker.onQuestionCardRender runs this shared instance, and QuestionCardRenderTask later
 * reads the elapsed value under the same key.
 */
package app.search.track;

import app.search.perf.PerfReporter;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionCardFailTask extends Lambda implements Function0 {
    public static final QuestionCardFailTask INSTANCE = new QuestionCardFailTask();

    public QuestionCardFailTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        ElapsedTimer.markStart("question_card_render" + PerfReporter.INSTANCE.getTaskId());
    }
}
