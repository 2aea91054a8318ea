/*
 * Reporter that sends one event type: a sentence preview made before the frame is drawn. It builds
 * a FingerFeedbackInfo from the preview statistics, an encoded snapshot of the sentence and the
 * caller's intention. The traceId ties the event to a request.
 */
package app.sentence;

import feedback.AlgInput;
import feedback.AlgOutput;
import feedback.FingerFeedbackInfo;
import feedback.FingerPreviewInfo;
import feedback.Reporter;

import org.jetbrains.annotations.NotNull;

public final class SentencePreviewSender extends Reporter {
    private static final String SENTENCE_PREVIEW_EVENT_NAME = "ehd_sentence_preview";
    private static final String SENTENCE_PREVIEW_INFO = "1015";

    /**
     * 句子画框前预览数据打点
     */
    public final void sendSentencePreview(@NotNull String intention, @NotNull String traceId) {
        // report is given the event name and a builder, which receives the sentence, the OCR JSON
        // and the preview info.
        report(SENTENCE_PREVIEW_EVENT_NAME, (String sentence, String ocrJsonResult, FingerPreviewInfo src) -> {
            // Encodes the sentence using the preview frame's rotation. Both a null sentence and a
            // null encoding end up as an empty question.
            String question = sentence != null
                    ? encodeSnapshot(sentence, src.getPreviewFrame().getRotation())
                    : null;
            if (question == null) {
                question = "";
            }
            // the trailing arguments leave the remaining fields at their defaults
            return new FingerFeedbackInfo(
                    traceId,
                    SENTENCE_PREVIEW_EVENT_NAME,
                    SENTENCE_PREVIEW_INFO,
                    src.getDuration(),
                    src.getErrorCode(),
                    src.getAlgVersion(),
                    new AlgInput(question, intention),
                    new AlgOutput(src.isSuccess(), src.getDuration(), src.getErrorCode()),
                    0, 0L, null, null, null, 7936, null);
        });
    }
}
