/*
 * A message of type TuitionRoomUpStageOvertimeMessage whose content is a fixed notice text. It has
 * the same field-backed accessors as the up-stage message: owner flag, time, content and type tag,
 * each one plain field.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class UpStageOvertimeMessage extends BaseTuitionRoomMessage {
    /**
     * Defaults to false, so the owner stays hidden unless setShowOwner(true) is called.
     */
    public boolean enabled;
    /**
     * Epoch milliseconds at construction; setMessageTime can set any value, including one earlier
     * than this.
     */
    public long timestamp = System.currentTimeMillis();
    @NotNull
    public String overtimeMessage = "老师还没同意，先认真自习吧";  //“老师还没同意，先认真自习吧”
    @NotNull
    public String messageType = "TuitionRoomUpStageOvertimeMessage";  //“TuitionRoomUpStageOvertimeMessage”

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
        return overtimeMessage;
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
        // The passed string becomes the content; there is no way to restore the default except by
        // passing it back in.
        overtimeMessage = messageContent;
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
