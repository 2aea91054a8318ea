/*
 * StateContext calls these when a request starts showing and when it ends.
 */
package app.popup.state;

import org.jetbrains.annotations.NotNull;

public interface RequestListener {

    void onRequestStart(@NotNull Request request);

    void onRequestEnd(@NotNull Request request);
}
