/*
 * Feedback setup: start stores the given sender in FeedbackConfigHolder and initialises WebXHelper
 * with the context, while logUrl overrides the lightning card URL.
 */
package app.feedback.request;

import android.content.Context;

import k.q0.c.b.config.PhotoSearch;
import app.webview.cache.WebXHelper;
import app.config2.UrlConfig2;

import org.jetbrains.annotations.NotNull;

public final class FeedbackManager {
    @NotNull
    public static final FeedbackManager INSTANCE = new FeedbackManager();

    public final void start(@NotNull Context context, @NotNull FeedbackSender config) {
        FeedbackConfigHolder.INSTANCE.setConfig(config);
        WebXHelper.INSTANCE.init(context);
    }

    public final void logUrl(@NotNull String url) {
        // Acts only for a non-empty URL while the app info reports debug mode; otherwise the call
        // does nothing.
        if (PhotoSearch.INSTANCE.getAppInfo().isDebugMode() && url.length() > 0) {
            UrlConfig2.INSTANCE.setLightningCardUrl(url);
        }
    }
}
