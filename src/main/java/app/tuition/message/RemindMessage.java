/*
 * Teacher reminder shown to the user with fixed text. The constructor already sets that text, the
 * current time and an enabled show-owner flag, and the factory sets the same text again. fillFrom
 * keeps nothing of its own before the base class reads the object. Content, time and show-owner
 * are all kept in fields of this class.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemindMessage extends BaseTuitionRoomMessage {
    public static final RemindMessage.RemindMessageFactory factory = new RemindMessage.RemindMessageFactory((DefaultConstructorMarker) null);
    public boolean enabled;
    /**
     * Milliseconds since the epoch, taken at construction and kept until setMessageTime replaces
     * it.
     */
    public long timestamp;
    /**
     * getMessageContent and setMessageContent read and write this field, so the text belongs to
     * each instance.
     */
    @NotNull
    public String message;
    @NotNull
    public String typeName;

    @Override
    public void setMessageTime(long time) {
        this.timestamp = time;
    }

    @Override
    public void setShowOwner(boolean show) {
        this.enabled = show;
    }

    @Override
    @NotNull
    public String getMessageContent() {
        return this.message;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return this.enabled;
    }

    public final void setRemindType(int remindType) {

    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {

        // read but not kept
        obj.optInt("remindType");

        super.fillFrom(obj);
    }


    @Override
    public void setMessageContent(@NotNull String message) {

        this.message = message;
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public static final class RemindMessageFactory {
        @NotNull
        public final RemindMessage create(int remindType) {
            RemindMessage message = new RemindMessage();

            message.setRemindType(remindType);
            // Same text as the constructor default, so a reminder built by the factory shows it
            // even if fillFrom never runs.
            message.setMessageContent("老师提醒你提交作业");

            return message;
        }

        public RemindMessageFactory() {
        }

        public RemindMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public RemindMessage() {
        this.enabled = true;
        this.timestamp = System.currentTimeMillis();
        this.message = "老师提醒你提交作业";
        this.typeName = "TuitionRoomRemindMessage";
    }
}
