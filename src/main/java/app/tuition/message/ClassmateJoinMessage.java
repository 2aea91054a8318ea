/*
 * Chat message model that holds text content, a type tag, a creation time and a list of receivers.
 * The companion create method fills in the content and copies the receivers; the other values come
 * from field defaults or from the base-class setters it overrides.
 */
package app.tuition.message;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClassmateJoinMessage extends BaseTuitionRoomMessage {
    public static final Companion companion = new Companion(null);
    @NotNull
    public String content = "";
    @NotNull
    public String messageType = "TuitionRoomClassmateJoinMessage";
    /**
     * Starts empty and is handed out by reference through getReceivers, so a caller that adds to
     * the returned list changes this message.
     */
    @NotNull
    public List<String> receivers = new ArrayList<>();
    /**
     * Set to the construction time in milliseconds unless setMessageTime later replaces it.
     */
    public long timestamp = System.currentTimeMillis();

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.messageType;
    }

    @Override
    @NotNull
    public String getMessageContent() {
        return this.content;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @NotNull
    public final List<String> getReceivers() {
        return this.receivers;
    }

    @Override
    public void setCustomMessageType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.messageType = str;
    }

    @Override
    public void setMessageContent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    @Override
    public void setMessageTime(long j) {
        this.timestamp = j;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ClassmateJoinMessage create(@NotNull String str, @NotNull List<String> list) {
            Intrinsics.checkNotNullParameter(str, "messageContent");
            Intrinsics.checkNotNullParameter(list, "receivers");
            ClassmateJoinMessage classmateJoinMessage = new ClassmateJoinMessage();
            classmateJoinMessage.setMessageContent(str);
            // addAll copies the caller's elements into this message's own list, so later changes
            // to the caller's list do not reach the message. For example, passing [a, b] yields
            // receivers [a, b].
            classmateJoinMessage.getReceivers().addAll(list);
            return classmateJoinMessage;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
