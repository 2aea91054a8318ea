/*
 * Callback that reports a changed URL, which may be null.
 */
package app.webview;

import org.jetbrains.annotations.Nullable;

public interface UrlCallback {
    void onUrlChanged(@Nullable String url);
}
