/*
 * Contract made of init and release lifecycle calls, plus two callbacks that each take a
 * PrivateChatHandler.
 */
package app.privatechat2;

import org.jetbrains.annotations.NotNull;

public interface PrivateChatController {
    void onPrivateChatChanged(@NotNull PrivateChatHandler handler);

    void onPrivateChatRemoved(@NotNull PrivateChatHandler handler);

    void init();

    void release();
}
