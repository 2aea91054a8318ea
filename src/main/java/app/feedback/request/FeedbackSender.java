/*
 * Contract for sending one helpful or not-helpful verdict on a question, identified by task id,
 * question index and question id, with progress reported through the onStart, onSuccess and
 * onError callbacks.
 */
package app.feedback.request;

import search.questioncard.status.HelpfulFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface FeedbackSender {

    void send(
            long taskId,
            long questionIndex,
            long questionId,
            @NotNull HelpfulFeedback helpfulStatus,
            @NotNull Function0<Unit> onStart,
            @NotNull Function0<Unit> onSuccess,
            @NotNull Function0<Unit> onError);
}
