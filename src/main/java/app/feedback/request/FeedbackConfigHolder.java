/*
 * Keeps the process-wide FeedbackSender in a static field that starts as a StubFeedbackSender
 * until setConfig replaces it; getConfig returns the current one.
 */
package app.feedback.request;

import org.jetbrains.annotations.NotNull;

public final class FeedbackConfigHolder {
    @NotNull
    public static final FeedbackConfigHolder INSTANCE = new FeedbackConfigHolder();

    @NotNull
    public static FeedbackSender config = new StubFeedbackSender();

    @NotNull
    public final FeedbackSender getConfig() {
        return config;
    }

    public final void setConfig(@NotNull FeedbackSender config) {
        FeedbackConfigHolder.config = config;
    }
}
