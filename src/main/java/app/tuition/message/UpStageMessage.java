/*
 * A message of type TuitionRoomUpStageMessage carrying a fixed success text as its content. Its
 * owner flag, time, content and type tag are each one field, read and written through overrides of
 * the base accessors.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class UpStageMessage extends BaseTuitionRoomMessage {
    /**
     * Left at Java's default false, so getShowOwner returns false until setShowOwner(true) is
     * called.
     */
    public boolean enabled;
    /**
     * Creation time in epoch milliseconds until setMessageTime replaces it.
     */
    public long timestamp = System.currentTimeMillis();
    @NotNull
    public String successMessage = "恭喜你，上座成功";  // “恭喜你，上座成功”
    @NotNull
    public String messageType = "TuitionRoomUpStageMessage";  //“TuitionRoomUpStageMessage”

    static {
        new Companion(null);
    }

    @Override
    public void setMessageTime(long messageTime) {
        timestamp = messageTime;
    }

    @Override
    public void setShowOwner(boolean showOwner) {
        enabled = showOwner;
    }

    @NotNull
    @Override
    public String getMessageContent() {
        return successMessage;
    }

    @Override
    public long getMessageTime() {
        return timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return enabled;
    }

    @Override
    public void setCustomMessageType(@NotNull String customMessageType) {
        messageType = customMessageType;
    }

    @Override
    public void setMessageContent(@NotNull String messageContent) {
        // The given string replaces the default success text for every later getMessageContent
        // call.
        successMessage = messageContent;
    }

    @NotNull
    @Override
    public String getCustomMessageType() {
        return messageType;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
