/*
 * Single-method callback that receives a non-null PrivateChatMessage.
 */
package app.privatechat2;

import org.jetbrains.annotations.NotNull;

public interface PrivateChatHandler {
    void handle(@NotNull PrivateChatMessage message);
}
