package app.ocr;

import feedback.FingerPreviewInfo;
import feedback.JsonExtKt;
import feedback.Reporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlgorithmFeedbackReporter extends Reporter {

    /**
     * Reports a single-tap record whose output also carries requestId as request_global_id.
     * sendFeedback below is the same flow without a request id.
     */
    public final void sendFeedbackWithRequestId(@NotNull final String intention, @NotNull final String requestId, @NotNull final String messageId, @NotNull final String sequenceId) {
        Intrinsics.checkNotNullParameter(intention, "intention");
        Intrinsics.checkNotNullParameter(requestId, "requestGlobalId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
        // Builds a single-tap feedback record; a plain Object is returned when no image URL is available.
        final class SingleTapFeedbackBuilder extends Lambda<Object> implements Function3<String, String, FingerPreviewInfo, Object> {
            @Override
            @NotNull
            public final Object invoke(@Nullable String imageKey, @Nullable String extra, @NotNull FingerPreviewInfo fingerPreviewInfo) {
                String imageUrl;
                Intrinsics.checkNotNullParameter(fingerPreviewInfo, "src");
                // A null imageKey skips buildImageUrl entirely, so a missing key and a null URL
                // both end in the plain Object.
                if (imageKey != null && (imageUrl = AlgorithmFeedbackReporter.this.buildImageUrl(imageKey, fingerPreviewInfo.getPreviewFrame().getData())) != null) {
                    // Mask 1 on the outer constructor turns the leading 0 into algType 3. Mask 256
                    // (0x100) defaults only bralaRixType, to "single", so success still comes from
                    // fingerPreviewInfo. actionTime is the current epoch milliseconds as a decimal
                    // string.
                    return new WordFingerFeedbackInfo(0, fingerPreviewInfo.getAlgVersion(), String.valueOf(System.currentTimeMillis()), imageUrl, JsonExtKt.toJson(new WordFingerFeedbackInfo.AlgInput(imageUrl, intention)), JsonExtKt.toJson(new WordFingerFeedbackInfo.SingleTapSuccessAlgOutput(fingerPreviewInfo.isSuccess(), fingerPreviewInfo.getFingerX(), fingerPreviewInfo.getFingerY(), fingerPreviewInfo.getDuration(), requestId, fingerPreviewInfo.getErrorCode(), messageId, sequenceId, null, 256, null)), 1, null);
                }
                return new Object();

            }

            public SingleTapFeedbackBuilder() {
                // The 3 matches the three parameters of invoke.
                super(3);
            }
        }
        report("algorithm_feedback", new SingleTapFeedbackBuilder());
    }

    public final void sendFeedback(@NotNull final String intention, @NotNull final String messageId, @NotNull final String sequenceId) {
        Intrinsics.checkNotNullParameter(intention, "intention");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
        // Builds a multiple-tap feedback record; a plain Object is returned when no image URL is available.
        final class MultipleTapFeedbackBuilder extends Lambda<Object> implements Function3<String, String, FingerPreviewInfo, Object> {
            @Override
            @NotNull
            public final Object invoke(@Nullable String imageKey, @Nullable String extra, @NotNull FingerPreviewInfo fingerPreviewInfo) {
                String imageUrl;
                Intrinsics.checkNotNullParameter(fingerPreviewInfo, "src");
                if (imageKey != null && (imageUrl = AlgorithmFeedbackReporter.this.buildImageUrl(imageKey, fingerPreviewInfo.getPreviewFrame().getData())) != null) {
                    // This is the same record as the single-tap builder but without a request id.
                    // Mask 128 (0x80) sets bralaRixType to "multiple", and mask 1 again gives
                    // algType 3.
                    return new WordFingerFeedbackInfo(0, fingerPreviewInfo.getAlgVersion(), String.valueOf(System.currentTimeMillis()), imageUrl, JsonExtKt.toJson(new WordFingerFeedbackInfo.AlgInput(imageUrl, intention)), JsonExtKt.toJson(new WordFingerFeedbackInfo.MultipleTapSuccessAlgOutput(fingerPreviewInfo.isSuccess(), fingerPreviewInfo.getFingerX(), fingerPreviewInfo.getFingerY(), fingerPreviewInfo.getDuration(), fingerPreviewInfo.getErrorCode(), messageId, sequenceId, null, 128, null)), 1, null);
                }
                return new Object();

            }

            public MultipleTapFeedbackBuilder() {
                super(3);
            }
        }
        // Both methods report under the same "algorithm_feedback" name. The tap_read_type value
        // inside alg_output tells them apart.
        report("algorithm_feedback", new MultipleTapFeedbackBuilder());
    }
}
