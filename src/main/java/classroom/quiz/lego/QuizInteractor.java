/*
 * Callbacks that a quiz host receives: lifecycle (start, pause, resume, stop), loading progress,
 * error reports, events sent to the front end, and answer submissions. Each submission carries an
 * optional Boolean callback.
 */
package classroom.quiz.lego;

import courseware.error.result.LegoAnswerResult;
import courseware.error.result.LegoOptionAnswerResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface QuizInteractor {
    void onStart();

    void onProgress(int progress);

    /**
     * 上报问题
     */
    void onError(int type, @NotNull String code, @NotNull String desc);

    /**
     * 发送事件给前端
     */
    void sendEvent(@NotNull String name, @Nullable JSONObject params);

    /**
     * 用户答题提交答案
     */
    void submitAnswer(@NotNull LegoOptionAnswerResult result, @Nullable Function1<? super Boolean, Unit> callback);

    /**
     * @param isSelected 是否选中
     * @param isCorrect  是否答对
     */
    void onAnswerSubmit(boolean isSelected, boolean isCorrect, @Nullable LegoAnswerResult result, @Nullable Function1<? super Boolean, Unit> callback);

    void onStop();

    void onPause();

    void onResume();

    final class DefaultImpls {
        /**
         * Supplies the default for the callback argument. Bit 8 of mask marks the callback as
         * omitted, so mask 8 passes null, while mask 0 passes the given callback. A non-null
         * handler throws UnsupportedOperationException.
         */
        public static void onAnswerSubmit(QuizInteractor quizInteractor, boolean isSelected, boolean isCorrect, LegoAnswerResult result, Function1 callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAnswerSubmit");
            }
            quizInteractor.onAnswerSubmit(isSelected, isCorrect, result, (mask & 8) != 0 ? null : callback);
        }
    }
}
