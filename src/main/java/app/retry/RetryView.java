package app.retry;

import org.jetbrains.annotations.NotNull;

/**
 * A screen that can show the retry states of its load view: empty, error and loading, each with
 * its message.
 */
public interface RetryView {
    void showRetryEmpty(@NotNull String msg);

    void showRetryError(@NotNull String errorMsg);

    void showRetryLoading(@NotNull String msg);
}
