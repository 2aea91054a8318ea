/*
 * Chat logger registered under the "chat" name and shared through INSTANCE. It records ban status
 * changes as an info event carrying a bundle, and reports message list sizes before and after SDK
 * processing as debug lines.
 */
package app.chat.core;

import android.os.Bundle;

import app.logging2.Logger2;

import edu.drariza.chat.ChatItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLogger extends Logger2 {

    public static final ChatLogger INSTANCE = new ChatLogger();

    public ChatLogger() {
        super("chat");
    }

    /**
     * Stores the status under the key ban_status and logs it with the event name
     * chat_ban_status_change.
     */
    public final void onBanStatusChanged(int banStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("ban_status", banStatus);
        info("chat_ban_status_change", bundle);
    }

    /**
     * Only the list size is logged: three messages produce "Message before sdk process: 3." The
     * messages themselves are not written out.
     */
    public final void logBeforeSdk(@NotNull List<ChatItem> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        debug("Message before sdk process: " + messages.size() + ".");
    }

    public final void logAfterSdk(@NotNull List<ChatItem> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        debug("Message after sdk process: " + messages.size() + ".");
    }
}
