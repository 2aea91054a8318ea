/*
 * Contract for sending a business/module request and delivering its outcome to a ResultCallback.
 */
package app.download;

import org.jetbrains.annotations.NotNull;

public interface RequestSender {
    void sendRequest(@NotNull String business, @NotNull String module, @NotNull String requestType, @NotNull String requestMsg, @NotNull ResultCallback resultCallback);
}
