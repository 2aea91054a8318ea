package app.feedback.request;

import search.questioncard.status.HelpfulFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Default FeedbackSender that sends nothing: each call runs onStart and then onError at once, on
 * the caller's thread, before send returns, so callers always see a failure.
 */
public final class StubFeedbackSender implements FeedbackSender {

    @Override
    public void send(
            long taskId,
            long questionIndex,
            long questionId,
            @NotNull HelpfulFeedback helpfulStatus,
            @NotNull Function0<Unit> onStart,
            @NotNull Function0<Unit> onSuccess,
            @NotNull Function0<Unit> onError) {
        onStart.invoke();
        onError.invoke();
    }
}
