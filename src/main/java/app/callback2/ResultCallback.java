/*
 * Callback reporting either plain success or failure with an integer code and a message.
 */
package app.callback2;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess();

    void onError(int code, @NotNull String message);
}
