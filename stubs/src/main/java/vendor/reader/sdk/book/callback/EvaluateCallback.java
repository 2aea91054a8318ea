package vendor.reader.sdk.book.callback;

import com.velvalix.frame.jalvonia.bean.PREvaluateResult;

/**
 * Stand-in for the evaluation listener of the click-read reader engine (its SDK exists nowhere in
 * the sources and no registry serves it): the speech engines tell it a score, an error or the
 * volume. The frame's builds name the result call differently (onEvaluateResult, onResult); both
 * reach onEvaluateResult.
 */
public interface EvaluateCallback {
    void onEvaluateResult(PREvaluateResult result);

    void onError(int errorCode, String errorMessage);

    void onVolumeChanged(int volume);

    default void onResult(PREvaluateResult result) {
        onEvaluateResult(result);
    }
}
